/*
 * Base for the mod's arrow-like projectiles. It passes both AbstractArrow constructor forms
 * through, with and without a shooter, and adds velocityD, which reports the projectile's current
 * speed through EntityUtil.speed.
 */
package com.sylevex.soulboundarmory.common.entity;

import com.sylevex.soulboundarmory.util.EntityUtil;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public abstract class SoulboundProjectile extends AbstractArrow {
    protected SoulboundProjectile(EntityType<? extends SoulboundProjectile> pType, Level pLevel) {
        super(pType, pLevel);
    }

    protected SoulboundProjectile(EntityType<? extends SoulboundProjectile> pType, LivingEntity pShooter, Level pLevel) {
        super(pType, pShooter, pLevel);
    }

    public double velocityD() {
        return EntityUtil.speed(this);
    }
}

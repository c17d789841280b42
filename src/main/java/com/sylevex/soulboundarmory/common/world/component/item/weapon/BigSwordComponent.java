/*
 * Big sword weapon with a charge cooldown. charge arms a 40-tick wait, each tick call counts it
 * down, and canCharge opens again once it reaches 0.
 */
package com.sylevex.soulboundarmory.common.world.component.item.weapon;

import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.world.component.WeaponComponent;

import net.minecraft.world.entity.player.Player;

public class BigSwordComponent extends WeaponComponent<BigSwordComponent> {
    public static final int CHARGE_COOLDOWN = 40;
    private int cooldown;

    public BigSwordComponent(Player player) {
        super(SBAComponentTypes.BIG_SWORD.get(), player);
    }

    public boolean canCharge() {
        return this.cooldown <= 0;
    }

    public void charge() {
        this.cooldown = CHARGE_COOLDOWN;
    }

    @Override
    public void tick() {
        super.tick();
        // The count keeps going below zero, which is why canCharge tests <= 0. A new component
        // starts at 0 and can charge at once.
        this.cooldown--;
    }
}

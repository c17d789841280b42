/*
 * Melee weapon with the BLOCK animation and a fixed 200 from m_8105_. When use stops, it gives the
 * entity a horizontal push along its look direction and then calls charge on the entity's
 * BIG_SWORD component. The push is the x and z of the look vector times a strength of 1.5, and
 * that strength is multiplied by FLUID_CHARGE_FACTOR while the entity is in a fluid.
 */
package com.sylevex.soulboundarmory.common.item.weapon;

import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.world.component.item.weapon.BigSwordComponent;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SoulboundBigSwordItem extends SoulboundMeleeWeapon {
    /**
     * With a value of 1, the in-fluid multiplication leaves the strength at 1.5.
     */
    public static final int FLUID_CHARGE_FACTOR = 1;
    public SoulboundBigSwordItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, float reach) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, reach);
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return 200;
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BLOCK;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        pPlayer.m_6672_(pUsedHand);
        // The returned holder wraps whatever stack is in the used hand after m_6672_ is called.
        return InteractionResultHolder.m_19096_(pPlayer.m_21120_(pUsedHand));
    }

    @Override
    public void onStopUsing(ItemStack stack, LivingEntity entity, int count) {
        // Acts only when the entity has a BIG_SWORD component and canCharge passes. Otherwise
        // stopping use does nothing. Only the x and z of the look angle are used, and y is 0.
        // Example: x 0.6, z 0.8 gives 0.9 and 1.2.
        SBAComponentTypes.BIG_SWORD.get().nullable(entity).filter(BigSwordComponent::canCharge).ifPresent(component -> {
            Vec3 look = entity.m_20154_();
            double strength = 1.5;
            if (entity.isInFluidType())
                strength *= FLUID_CHARGE_FACTOR;

            entity.m_5997_(look.f_82479_ * strength, 0, look.f_82481_ * strength);
            // charge runs after the velocity call, and canCharge is checked once before both, so
            // each stop of use gives at most one push and one charge.
            component.charge();
        });
    }

}

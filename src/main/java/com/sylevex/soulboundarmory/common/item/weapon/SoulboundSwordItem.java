/*
 * Melee weapon with the BLOCK animation, a fixed 72000 from m_8105_, and only Forge's default
 * shield actions. Its use call also fetches the player's soulbound capability when it runs on the
 * server side.
 */
package com.sylevex.soulboundarmory.common.item.weapon;

import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapabilityProvider;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class SoulboundSwordItem extends SoulboundMeleeWeapon {
    public SoulboundSwordItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, float reach) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, reach);
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BLOCK;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        pPlayer.m_6672_(pUsedHand);
        // Runs only on the server. The returned value is not kept.
        if (!pLevel.f_46443_) {
            SoulboundCapabilityProvider.get(pPlayer);
        }
        // The holder wraps the stack in the used hand on either side, whether or not the
        // capability lookup ran.
        return InteractionResultHolder.m_19096_(pPlayer.m_21120_(pUsedHand));
    }


    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // The superclass is not consulted, so only actions in DEFAULT_SHIELD_ACTIONS return true.
        return ToolActions.DEFAULT_SHIELD_ACTIONS.contains(toolAction);
    }
}

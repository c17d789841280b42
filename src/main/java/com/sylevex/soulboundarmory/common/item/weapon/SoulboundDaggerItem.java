package com.sylevex.soulboundarmory.common.item.weapon;

import com.sylevex.soulboundarmory.common.entity.SoulboundDagger;
import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.world.component.statistics.StatisticType;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class SoulboundDaggerItem extends SoulboundMeleeWeapon {
    private static final int USE_TIME = 1200;
    private static final int THROW_SPEED_FACTOR = 1;
    public SoulboundDaggerItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, float reach) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, reach);
    }

    /**
     * Calculates the relationship between the player's Attack Speed and the use-time
     *
     * @param attackSpeed the player's Attack Speed attribute
     * @param timeLeft the amount of time remaining after extending the item
     * @return the ratio of max damage to deal
     */
    private static double damageRatio(double attackSpeed, int timeLeft) {
        // Capped at 1, with no lower bound. Example: attack speed 2 and 1190 remaining gives 2 *
        // 10 / 40 = 0.5. At attack speed 4, 1 is reached after 10 ticks.
        return Math.min(1, attackSpeed * (USE_TIME - timeLeft) / 40);
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        // Must stay equal to USE_TIME, because damageRatio takes elapsed time as USE_TIME minus
        // the remaining count.
        return USE_TIME;
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.SPEAR;
    }

    @Override
    public InteractionResult m_6880_(ItemStack pStack, Player pPlayer, LivingEntity pInteractionTarget, InteractionHand pUsedHand) {
        // Starts using the item on entity interaction instead of the default handling, and
        // consumes the interaction.
        pPlayer.m_6672_(pUsedHand);
        return InteractionResult.CONSUME;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        pPlayer.m_6672_(pUsedHand);
        return InteractionResultHolder.m_19096_(pPlayer.m_21120_(pUsedHand));
    }

    @Override
    public void onStopUsing(ItemStack stack, LivingEntity entity, int count) {
        // Only server players throw. Client calls and non-player entities do nothing.
        if (entity instanceof ServerPlayer player) {
            double attackSpeed = SBAComponentTypes.DAGGER.get().of(player).attributeTotal(StatisticType.ATTACK_SPEED);
            double damageRatio = damageRatio(attackSpeed, count);
            // The third argument is ratio * attackSpeed * 0.5, capped at 2.5. Example: ratio 1 and
            // speed 4 gives 2.0, while speed 6 gives 3, capped to 2.5.
            SoulboundDagger dagger = new SoulboundDagger(player, false, Math.min(2.5, damageRatio * attackSpeed * 0.5), damageRatio);
            dagger.m_5602_(player);
            entity.m_9236_().m_7967_(dagger);
            // Runs after the dagger is already added to the level, and is skipped in creative mode.
            if(!player.m_7500_()) player.m_150109_().m_36057_(stack);
        }
    }
}

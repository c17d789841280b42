/*
 * Posts Forge events straight onto MinecraftForge.EVENT_BUS with the server player as the actor
 * and checks how the mod's handlers change them. The events are drops, block breaks, break speed
 * and shield blocks, and one test attacks through the player to cover critical hits and
 * Nourishment. The result depends on what the player holds in slot 0, so each test binds or gives
 * an item first.
 */
package com.sylevex.soulboundarmory.common.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sylevex.soulboundarmory.ModTest;
import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.init.SBASkills;
import com.sylevex.soulboundarmory.common.world.component.item.weapon.SwordComponent;
import com.sylevex.soulboundarmory.common.world.component.statistics.StatisticType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;

import org.junit.jupiter.api.Test;

class CommonEventsTest extends ModTest {
    private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

    /**
     * Spawns a zombie at its default position as an attacker or victim.
     */
    private Zombie zombie() {
        Zombie zombie = EntityType.ZOMBIE.create(Main.serverLevel);
        Main.serverLevel.m_7967_(zombie);
        return zombie;
    }

    /**
     * Posts a BreakSpeed event with an original speed of 2 and returns the speed after the
     * handlers ran, so 2 means unchanged.
     */
    private float breakSpeed(BlockState state) {
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(this.player, state, 2, ORIGIN);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getNewSpeed();
    }

    @Test
    void enderPullMovesDropsAndBlockExperienceToThePlayer() {
        SwordComponent sword = this.bind(SBAComponentTypes.SWORD, 0, 0);
        sword.skill(SBASkills.ENDER_PULL.get()).level(1);
        Zombie zombie = this.zombie();
        // A mutable list, because List.of would throw if a handler took the stick out of it.
        List<ItemEntity> drops = new ArrayList<>(List.of(new ItemEntity(Main.serverLevel, 0, 0, 0, new ItemStack(Items.STICK))));
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(zombie, this.player.m_269291_().playerAttack(this.player), drops, 0, true));
        // The stick lands in slot 1, the first free slot, since the sword fills slot 0.
        assertTrue(this.player.m_150109_().m_8020_(1).m_150930_(Items.STICK));
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(Main.serverLevel, ORIGIN, Blocks.STONE.defaultBlockState(), this.player);
        event.setExpToDrop(7);
        MinecraftForge.EVENT_BUS.post(event);
        assertEquals(7, this.player.totalExperience);
        // The 7 experience goes straight to the player and is removed from the event, so no orbs
        // drop.
        assertEquals(0, event.getExpToDrop());
    }

    @Test
    void efficiencyAddsToTheBreakSpeedOfTheRightToolAndOtherSoulboundItemsCannotMine() {
        this.bind(SBAComponentTypes.PICKAXE, 0, 0).statistic(StatisticType.EFFICIENCY).value = 1.5;
        // On stone the efficiency of 1.5 is added to the base: 2 + 1.5 = 3.5.
        assertEquals(3.5, breakSpeed(Blocks.STONE.defaultBlockState()));
        // Dirt keeps 2, because efficiency only helps the pickaxe on its own blocks.
        assertEquals(2, breakSpeed(Blocks.DIRT.defaultBlockState()));
        this.bind(SBAComponentTypes.SWORD, 0, 0);
        // A soulbound sword cannot mine at all, so the speed is 0.
        assertEquals(0, breakSpeed(Blocks.STONE.defaultBlockState()));
        this.give(0, Items.STICK);
        // A non-soulbound item leaves the speed alone.
        assertEquals(2, breakSpeed(Blocks.STONE.defaultBlockState()));
    }

    @Test
    void blockingWithASoulboundSwordKeeps35PercentUnlessTheSkillIsLearned() {
        SwordComponent sword = this.bind(SBAComponentTypes.SWORD, 0, 0);
        this.player.m_6672_(InteractionHand.MAIN_HAND);
        Zombie zombie = this.zombie();
        ShieldBlockEvent event = new ShieldBlockEvent(this.player, this.player.m_269291_().mobAttack(zombie), 10);
        MinecraftForge.EVENT_BUS.post(event);
        // A 10-damage mob attack has 3.5 of it blocked, which is 35 percent.
        assertEquals(3.5, event.getBlockedDamage(), 1e-6);
        event = new ShieldBlockEvent(this.player, this.player.m_269291_().source(DamageTypes.f_268534_, zombie, zombie), 10);
        MinecraftForge.EVENT_BUS.post(event);
        // The damage type f_268534_ is blocked in full.
        assertEquals(10, event.getBlockedDamage());
        sword.skill(SBASkills.FLOCCINAUCINIHILIPILIFICATION.get()).level(1);
        event = new ShieldBlockEvent(this.player, this.player.m_269291_().mobAttack(zombie), 10);
        MinecraftForge.EVENT_BUS.post(event);
        // Once the skill is learned, mob attacks are blocked in full too.
        assertEquals(10, event.getBlockedDamage());
    }

    @Test
    void aCriticalHitDoublesTheDamageAndNourishmentFeedsTheAttacker() {
        SwordComponent sword = this.bind(SBAComponentTypes.SWORD, 0, 0);
        Zombie zombie = this.zombie();
        this.player.m_5706_(zombie);
        // A plain hit takes 4 health: 20 - 4 = 16.
        assertEquals(16, zombie.m_21223_());
        sword.statistic(StatisticType.CRITICAL_HIT_RATE).value = 1;
        sword.skill(SBASkills.NOURISHMENT.get()).level(2);
        this.player.m_36324_().setFoodLevel(10);
        zombie = this.zombie();
        this.player.m_5706_(zombie);
        // With a critical rate of 1 every hit crits and doubles the 4 to 8, leaving 12.
        // Nourishment at level 2 raises food from 10 to 11.
        assertEquals(12, zombie.m_21223_());
        assertEquals(11, this.player.m_36324_().getFoodLevel());
    }
}

/*
 * Spawns zombies and the mod's dagger and lightning entities into Main.serverLevel and advances
 * the world with Main.tick to check weapon skills. Return brings a dagger back from a wall, Shadow
 * Clone leaves a second dagger whose kill counts for the dagger, and the big sword dashes on
 * release with a cooldown. Soulbound lightning deals damage from the caster's sword, or a flat
 * amount when no player with the caster's UUID is present.
 */
package com.sylevex.soulboundarmory.common.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sylevex.soulboundarmory.ModTest;
import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.init.SBAItems;
import com.sylevex.soulboundarmory.common.init.SBASkills;
import com.sylevex.soulboundarmory.common.world.component.item.weapon.DaggerComponent;
import com.sylevex.soulboundarmory.common.world.component.statistics.StatisticType;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class SoulboundEntityTest extends ModTest {
    /**
     * Creates a zombie at (x, 0, z) and adds it to the level so that ticks and entity queries see
     * it.
     */
    private Zombie zombie(double x, double z) {
        Zombie zombie = EntityType.ZOMBIE.create(Main.serverLevel);
        zombie.m_6034_(x, 0, z);
        Main.serverLevel.m_7967_(zombie);
        return zombie;
    }

    /**
     * Collects every SoulboundDagger in the level, in the order of the level's entity collection.
     */
    private List<SoulboundDagger> daggers() {
        return Main.serverLevel.entities.stream().filter(SoulboundDagger.class::isInstance).map(SoulboundDagger.class::cast).toList();
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) {
            Main.tick();
        }
    }

    /**
     * Binds a dagger to slot 0, calls m_6672_ with the main hand, holds for 7 ticks and then
     * releases it.
     */
    private DaggerComponent throwDagger() {
        DaggerComponent dagger = this.bind(SBAComponentTypes.DAGGER, 0, 0);
        this.player.m_6672_(InteractionHand.MAIN_HAND);
        this.ticks(7);
        this.player.releaseUsingItem();
        return dagger;
    }

    @Test
    void aThrownDaggerWithReturnComesBackFromTheWallToItsOwner() {
        // Stone at (0, 1, 4) stands in the throw's path. At 2.5 blocks a tick the dagger covers
        // 7.5 blocks in the 3 ticks before f_36703_ is checked.
        Main.serverLevel.setBlock(new BlockPos(0, 1, 4), Blocks.STONE.defaultBlockState(), 3);
        DaggerComponent component = this.bind(SBAComponentTypes.DAGGER, 0, 0);
        component.skill(SBASkills.RETURN.get()).level(1);
        this.throwDagger();
        SoulboundDagger dagger = this.daggers().get(0);
        // While the dagger is in flight, the inventory holds no soulbound dagger.
        assertFalse(this.player.m_150109_().m_18949_(Set.of(SBAItems.SOULBOUND_DAGGER.get())));
        assertEquals(2.5, dagger.velocityD(), 1e-6);
        this.ticks(3);
        assertTrue(dagger.f_36703_);
        this.ticks(20);
        assertTrue(dagger.isRemoved());
        // Within 20 more ticks the entity is removed and the dagger is back in the inventory.
        assertTrue(this.player.m_150109_().m_18949_(Set.of(SBAItems.SOULBOUND_DAGGER.get())));
    }

    @Test
    void aDaggerWithShadowCloneLeavesACloneInTheEntityItHitsAndItsKillsCountForTheDagger() {
        DaggerComponent component = this.bind(SBAComponentTypes.DAGGER, 0, 0);
        component.skill(SBASkills.SHADOW_CLONE.get()).level(1);
        Zombie zombie = this.zombie(0, 2);
        this.throwDagger();
        this.ticks(1);
        // One tick after the hit there are two daggers, and the zombie's m_21223_ has dropped to
        // 19.
        assertEquals(2, this.daggers().size());
        assertEquals(19, zombie.m_21223_());
        // Deals 100 damage through an arrow source whose direct entity is the second dagger and
        // whose owner is the player, which raises the dagger component to level 1.
        zombie.m_6469_(this.player.m_269291_().arrow(this.daggers().get(1), this.player), 100);
        assertEquals(1, component.level());
    }

    @Test
    void theBigSwordDashesWhenItsUseStopsAndThenCoolsDown() {
        this.bind(SBAComponentTypes.BIG_SWORD, 0, 0);
        for (int i = 0; i < 2; i++) {
            // Both uses are consumed, and each release ends a use.
            assertEquals(InteractionResult.CONSUME, SBAItems.SOULBOUND_BIG_SWORD.get().m_7203_(Main.serverLevel, this.player, InteractionHand.MAIN_HAND).getResult());
            this.player.releaseUsingItem();
        }
        // After two uses in a row the z component is 1.5, not twice that.
        assertEquals(1.5, this.player.m_20184_().f_82481_, 1e-6);
        this.ticks(40);
        // After 40 ticks the velocity is zeroed, so the next release must make a fresh dash of
        // 1.5.
        this.player.m_20256_(Vec3.ZERO);
        this.player.m_6672_(InteractionHand.MAIN_HAND);
        this.player.releaseUsingItem();
        assertEquals(1.5, this.player.m_20184_().f_82481_, 1e-6);
    }

    @Test
    void soulboundLightningStrikesOnceATickForTheSwordsTotalAttackDamageOrAFlatFiveWithItsCasterOffline() {
        this.bind(SBAComponentTypes.SWORD, 0, 0).statistic(StatisticType.ATTACK_DAMAGE).value = 3;
        // Kept in an array because the anonymous zombie may only capture effectively final locals.
        int[] strikes = {0};
        Zombie zombie = new Zombie(EntityType.ZOMBIE, Main.serverLevel) {
            @Override
            public void m_8038_(ServerLevel level, LightningBolt bolt) {
                strikes[0]++;
                super.m_8038_(level, bolt);
            }
        };
        zombie.m_6034_(10, 0, 10);
        Main.serverLevel.m_7967_(zombie);
        SoulboundLightning lightning = new SoulboundLightning(Main.serverLevel, new Vec3(10, 0, 10), this.player.m_20148_());
        Main.serverLevel.m_7967_(lightning);
        lightning.m_8119_();
        // One tick costs 7 health: the base 4 plus the statistic's 3, so 20 - 7 = 13, in a single
        // strike.
        assertEquals(13, zombie.m_21223_());
        assertEquals(1, strikes[0]);
        Zombie other = this.zombie(20, 20);
        SoulboundLightning offline = new SoulboundLightning(Main.serverLevel, new Vec3(20, 0, 20), UUID.randomUUID());
        Main.serverLevel.m_7967_(offline);
        offline.m_8119_();
        // A random UUID matches no player, and the flat 5 leaves 15.
        assertEquals(15, other.m_21223_());
    }
}

/*
 * Covers the capability read through cap for players and other entities. It saves and loads a
 * player's item progress, compares the client copy with the server copy, keeps soulbound items
 * through death and respawn with and without ConfigHandler.RESTORE_ITEM, and freezes entities. The
 * config flag is reset in a finally block so later tests see false again.
 */
package com.sylevex.soulboundarmory.common.world.capability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sylevex.soulboundarmory.ConfigHandler;
import com.sylevex.soulboundarmory.ModTest;
import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.init.SBAItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Inventory;

import org.junit.jupiter.api.Test;

class SoulboundCapabilityTest extends ModTest {
    @Test
    void savedProgressIsLoadedAndTheJoiningPlayersClientCopyEqualsTheServers() {
        // Binding with 45 gives a greatsword level that must survive the save and load as 2.
        this.bind(SBAComponentTypes.GREATSWORD, 0, 45);
        CompoundTag saved = this.player.saveWithoutId(new CompoundTag());
        Main.join();
        ServerPlayer loaded = new ServerPlayer(Main.serverLevel, this.player.m_20148_());
        loaded.load(saved);
        Minecraft.m_91087_().serverPlayer = loaded;
        Main.serverLevel.m_7967_(loaded);
        assertEquals(2, cap(loaded).item(SBAComponentTypes.GREATSWORD.get()).level());
        // The client's copy must serialize to the same tag as the loaded server copy.
        assertEquals(cap(loaded).serializeNBT(), cap(Minecraft.m_91087_().f_91074_).serializeNBT());
    }

    /**
     * Binds a sword in slot 5 and boots in slot 36, kills the player and restores a new
     * ServerPlayer with the same UUID from it. False passes a death rather than a dimension
     * return.
     */
    private ServerPlayer dieAndRespawn() {
        this.bind(SBAComponentTypes.SWORD, 5, 15);
        this.bind(SBAComponentTypes.BOOTS, 36, 0);
        this.player.m_6469_(this.player.m_269291_().generic(), 100);
        ServerPlayer respawned = new ServerPlayer(Main.serverLevel, this.player.m_20148_());
        this.player.m_146870_();
        respawned.restoreFrom(this.player, false);
        // Binding with 15 gives level 1, which carries over to the new player.
        assertEquals(1, cap(respawned).item(SBAComponentTypes.SWORD.get()).level());
        // The soulbound sword is not dropped as an item entity on death.
        assertTrue(Main.serverLevel.entities.stream().noneMatch(entity -> entity instanceof net.minecraft.world.entity.item.ItemEntity item && item.m_32055_().m_150930_(SBAItems.SOULBOUND_SWORD.get())));
        return respawned;
    }

    @Test
    void soulboundItemsComeBackAfterRespawnInTheirSlotsWhenRestoreItemIsOn() throws Exception {
        Inventory inventory = this.dieAndRespawn().m_150109_();
        // Without RESTORE_ITEM the items come back in the first free slots, 0 and 1.
        assertTrue(inventory.m_8020_(0).m_150930_(SBAItems.SOULBOUND_SWORD.get()));
        assertTrue(inventory.m_8020_(1).m_150930_(SBAItems.SOULBOUND_BOOTS.get()));
        this.join();
        ConfigHandler.RESTORE_ITEM.set(true);
        try {
            inventory = this.dieAndRespawn().m_150109_();
        } finally {
            ConfigHandler.RESTORE_ITEM.set(false);
        }
        // With RESTORE_ITEM on they return to their old slots, 5 and 36.
        assertTrue(inventory.m_8020_(5).m_150930_(SBAItems.SOULBOUND_SWORD.get()));
        assertTrue(inventory.m_8020_(36).m_150930_(SBAItems.SOULBOUND_BOOTS.get()));
    }

    @Test
    void aFrozenEntitySkipsItsTicksAndCannotTeleportUntilASoulboundWeaponHitsIt() {
        Zombie zombie = EntityType.ZOMBIE.create(Main.serverLevel);
        Main.serverLevel.m_7967_(zombie);
        cap(zombie).freeze(this.player, 0, 1, 0);
        Main.tick();
        zombie.teleportTo(5, 5, 5);
        // While frozen, a tick leaves f_19797_ at 0 and the teleport leaves m_20185_ at 0.
        assertEquals(0, zombie.f_19797_);
        assertEquals(0, zombie.m_20185_());
        this.player.m_5706_(zombie);
        // An attack without a soulbound weapon does not unfreeze it.
        assertTrue(cap(zombie).isFrozen());
        this.bind(SBAComponentTypes.SWORD, 0, 0);
        this.player.m_5706_(zombie);
        Main.tick();
        zombie.teleportTo(5, 5, 5);
        assertEquals(1, zombie.f_19797_);
        // After a hit with the bound sword, the next tick and teleport both take effect.
        assertEquals(5, zombie.m_20185_());

        cap(this.player).freeze(null, 0, 1, 0);
        // Freezing the server player, even with a null source, shows on the client copy, and so
        // does unfreezing.
        assertTrue(cap(this.client).isFrozen());
        cap(this.player).unfreeze();
        assertFalse(cap(this.client).isFrozen());
    }
}

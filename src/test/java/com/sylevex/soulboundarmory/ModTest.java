package com.sylevex.soulboundarmory;

import com.mojang.blaze3d.platform.InputConstants;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapability;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapabilityProvider;
import com.sylevex.soulboundarmory.common.world.component.ItemComponent;
import com.sylevex.soulboundarmory.common.world.component.ItemComponentType;
import com.sylevex.soulboundarmory.common.world.component.statistics.StatisticType;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the mod through the launcher once, and lets a new player join a new world before each test.
 */
public abstract class ModTest {
    protected ServerPlayer player;
    protected LocalPlayer client;

    @BeforeEach
    protected void join() throws Exception {
        // Runs before every test, so each test gets a new player in a new world.
        Main.load(line -> {});
        this.player = Main.join();
        this.client = Minecraft.m_91087_().f_91074_;
    }

    protected static SoulboundCapability cap(Entity entity) {
        return SoulboundCapabilityProvider.get(entity);
    }

    protected <C extends ItemComponent<C>> C server(RegistryObject<ItemComponentType<C>> type) {
        return type.get().of(this.player);
    }

    protected <C extends ItemComponent<C>> C client(RegistryObject<ItemComponentType<C>> type) {
        return type.get().of(this.client);
    }

    /**
     * Puts the item in the server player's slot; the inventory reaches the client as in the game.
     */
    protected void give(int slot, Item item) {
        this.player.m_150109_().m_6836_(slot, new ItemStack(item));
        // Client-side assertions read the slot only after this change reaches the client.
        this.player.f_36096_.m_38946_();
    }

    /**
     * Binds the soulbound item of the type by consuming the vanilla item given in the slot.
     */
    protected <C extends ItemComponent<C>> C bind(RegistryObject<ItemComponentType<C>> type, int slot, int experience) {
        // The consumable must sit in the slot before select, which binds the item from that slot.
        this.give(slot, type.get().consumable());
        C component = this.server(type);
        component.select(slot);
        // Experience is added after selecting, so it lands on the bound item.
        component.add(StatisticType.XP, experience);
        return component;
    }

    protected static void pressMenuKey() {
        KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(82));
        // One tick lets the client process the key click before the caller checks the screen.
        Main.tick();
    }
}

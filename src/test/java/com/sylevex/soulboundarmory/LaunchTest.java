/*
 * Single smoke test that boots the mod through the launcher and checks what it registers and how
 * the parts link up. It covers items, the dagger entity, skills, component types, the config, the
 * network channel, creative tab entries, the command, and the capability on both the server and
 * client player.
 */
package com.sylevex.soulboundarmory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.init.SBAEntities;
import com.sylevex.soulboundarmory.common.init.SBASkills;

import java.util.List;
import java.util.Set;

import net.minecraft.client.main.Main;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LaunchTest extends ModTest {
    @Test
    void theLauncherLoadsAndRegistersTheModAndAPlayerJoinsWithTheCapability() {
        // Only items whose registry namespace is the mod id are counted, so vanilla items do not
        // change the 12.
        assertEquals(12, ForgeRegistries.ITEMS.getValues().stream().filter(item -> ForgeRegistries.ITEMS.getKey(item).getNamespace().equals(Constants.MOD_ID)).count());
        assertEquals(SBAEntities.DAGGER.get(), ForgeRegistries.ENTITY_TYPES.getValue(CommonClass.customLocation("soulbound_dagger")));
        assertEquals(12, SBASkills.REGISTRY.get().getValues().size());
        // Return's dependents come from SneakReturnSkill's dependency during
        // initializeDependencies, and no other skill depends on return.
        assertEquals(Set.of(SBASkills.SNEAK_RETURN.get()), SBASkills.RETURN.get().dependents());
        assertTrue(SBASkills.SNEAK_RETURN.get().hasDependencies());
        assertEquals(12, SBAComponentTypes.REGISTRY.get().getValues().size());
        var config = ModLoadingContext.get().getActiveContainer().configs.get(0);
        assertEquals("sba-common.toml", config.fileName());
        assertEquals(false, config.spec().values.get("soulboundarmory.config.restore_item").get());
        // This matches the ten registerMessage calls in NetworkManager.
        assertEquals(10, NetworkRegistry.CHANNELS.get(CommonClass.customLocation("main")).messages().size());
        // Posts a tab-contents event for each tab on the mod's bus and expects 8 entries in the
        // first tab and 4 in the second.
        assertEquals(List.of(8, 4), List.of(CreativeModeTabs.f_256797_, CreativeModeTabs.f_256869_).stream().map(tab -> {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            ModLoadingContext.get().getActiveContainer().getEventBus().post(event);
            return event.getEntries().size();
        }).toList());
        assertTrue(Main.COMMANDS.root.children.containsKey("soulboundarmory"));
        assertEquals(12, cap(this.player).components().size());
        // The client's capability holds as many components as the server's.
        assertEquals(12, cap(this.client).components().size());
        assertTrue(cap(this.player).isInitialized());
    }
}

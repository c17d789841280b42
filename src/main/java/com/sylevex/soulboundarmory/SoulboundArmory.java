/*
 * Mod entry point: the constructor adds the setup and creative-tab listeners to the mod event bus,
 * hands the bus to CommonClass, registers this object on the Forge bus and registers the common
 * config as sba-common.toml. Common setup then queues packet registration and skill dependency
 * wiring as deferred work, so both run after the registries are filled rather than during the
 * parallel setup phase.
 */
package com.sylevex.soulboundarmory;

import com.sylevex.soulboundarmory.common.init.SBAItems;
import com.sylevex.soulboundarmory.common.init.SBASkills;
import com.sylevex.soulboundarmory.common.world.skill.Skill;
import com.sylevex.soulboundarmory.networking.NetworkManager;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(Constants.MOD_ID)
public class SoulboundArmory {
    public SoulboundArmory() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.addListener(this::commonSetup);
        bus.addListener(this::registerTabItems);
        CommonClass.init(bus);
        MinecraftForge.EVENT_BUS.register(this);

        // ConfigHandler's static block builds COMMON_CONFIG when the class is first touched, so
        // the spec is complete before this call sees it.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHandler.COMMON_CONFIG, "sba-common.toml");
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        event.enqueueWork(NetworkManager::registerPackets);

        // Each skill in the registry resolves its dependencies here, at a point where every skill
        // has already been registered.
        event.enqueueWork(() -> SBASkills.REGISTRY.get().forEach(Skill::initializeDependencies));
    }

    private void registerTabItems(final BuildCreativeModeTabContentsEvent event) {
        // Each tab key is checked separately: the melee items and the armor pieces go into one
        // tab, the four tools into another, and any other tab gets nothing from this listener.
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(SBAItems.SOULBOUND_SWORD);
            event.accept(SBAItems.SOULBOUND_DAGGER);
            event.accept(SBAItems.SOULBOUND_GREATSWORD);
            event.accept(SBAItems.SOULBOUND_BIG_SWORD);
            event.accept(SBAItems.SOULBOUND_HELMET);
            event.accept(SBAItems.SOULBOUND_CHESTPLATE);
            event.accept(SBAItems.SOULBOUND_LEGGINGS);
            event.accept(SBAItems.SOULBOUND_BOOTS);
        }

        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(SBAItems.SOULBOUND_PICKAXE);
            event.accept(SBAItems.SOULBOUND_AXE);
            event.accept(SBAItems.SOULBOUND_SHOVEL);
            event.accept(SBAItems.SOULBOUND_HOE);
        }
    }
}

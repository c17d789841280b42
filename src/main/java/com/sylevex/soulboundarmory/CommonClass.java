/*
 * Holds the mod's shared setup. customLocation builds resource locations in the mod's namespace.
 * init hooks the item, entity, skill and component-type registers onto the given mod event bus,
 * and adds a listener that registers SoulboundCapability when capabilities are registered.
 */
package com.sylevex.soulboundarmory;

import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.init.SBAEntities;
import com.sylevex.soulboundarmory.common.init.SBAItems;
import com.sylevex.soulboundarmory.common.init.SBASkills;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapability;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class CommonClass {
    /**
     * The capability key and every component type id are built here, so they all share
     * Constants.MOD_ID as their namespace.
     */
    public static ResourceLocation customLocation(String path) {
        return new ResourceLocation(Constants.MOD_ID, path);
    }

    /**
     * Registers every deferred register and the soulbound capability on the mod bus.
     */
    public static void init(IEventBus bus) {
        SBAItems.register(bus);
        SBAEntities.register(bus);
        SBASkills.register(bus);
        SBAComponentTypes.register(bus);
        // Once SoulboundCapability is registered, SoulboundCapabilityProvider.hasCap reports true
        // and the capability token can be used.
        bus.addListener((RegisterCapabilitiesEvent event) -> event.register(SoulboundCapability.class));
    }
}

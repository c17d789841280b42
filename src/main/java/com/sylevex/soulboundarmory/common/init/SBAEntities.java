/*
 * Registers one entity type, for SoulboundDagger, through a DeferredRegister tied to the vanilla
 * entity type registry; register attaches it to the mod event bus.
 */
package com.sylevex.soulboundarmory.common.init;

import com.sylevex.soulboundarmory.Constants;
import com.sylevex.soulboundarmory.common.entity.SoulboundDagger;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SBAEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, Constants.MOD_ID);

    /**
     * MISC category, sized 0.3f by 0.5f. The name given to build repeats the registry name, and
     * the supplier delays building until registration.
     */
    public static final RegistryObject<EntityType<SoulboundDagger>> DAGGER = ENTITY_TYPES.register("soulbound_dagger",
            () -> EntityType.Builder.<SoulboundDagger>m_20704_(SoulboundDagger::new, MobCategory.MISC)
                    .m_20699_(0.3f, 0.5f)
                    .m_20712_("soulbound_dagger"));

    /**
     * Must be called with the mod event bus, or DAGGER is never filled.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}

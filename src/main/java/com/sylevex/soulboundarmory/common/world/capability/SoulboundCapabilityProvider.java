/*
 * Attaches a SoulboundCapability to an entity and exposes it through Forge's capability system.
 * Each provider owns one capability instance and hands it out, through a single LazyOptional, only
 * for SOULBOUND_CAPABILITY. Saving and loading delegate straight to the capability's NBT methods.
 * The static get and isPresent helpers let other code fetch the state from any entity.
 */
package com.sylevex.soulboundarmory.common.world.capability;

import com.sylevex.soulboundarmory.CommonClass;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

public class SoulboundCapabilityProvider implements ICapabilitySerializable<CompoundTag> {
    /**
     * The token's type argument selects the capability; it can be used once CommonClass.init has
     * registered the class.
     */
    public static final Capability<SoulboundCapability> SOULBOUND_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});
    /**
     * Key under which the capability is attached: soulbound, in the mod's namespace.
     */
    public static final ResourceLocation CAPABILITY_LOCATION = CommonClass.customLocation("soulbound");

    private final SoulboundCapability capability = new SoulboundCapability();
    /**
     * One LazyOptional per provider, so repeated lookups all resolve to the same capability
     * instance.
     */
    private final LazyOptional<SoulboundCapability> optional = LazyOptional.of(() -> this.capability);

    public static SoulboundCapability get(Entity entity) {
        // Throws when the entity lacks the capability; call isPresent first wherever that can
        // happen.
        return entity.getCapability(SOULBOUND_CAPABILITY).resolve().orElseThrow();
    }

    public static boolean isPresent(Entity entity) {
        return entity.getCapability(SOULBOUND_CAPABILITY).isPresent();
    }

    /**
     * True once the capability has been registered.
     */
    public boolean hasCap() {
        return SOULBOUND_CAPABILITY.isRegistered();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Any other capability, on any side, gets an empty result.
        return cap == SOULBOUND_CAPABILITY ? this.optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        return this.capability.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        this.capability.deserializeNBT(tag);
    }
}

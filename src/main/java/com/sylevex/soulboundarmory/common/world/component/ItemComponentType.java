/*
 * Describes one kind of soulbound item: its id in the mod's namespace, suppliers for the soulbound
 * item and for the item consumed to make it, and a ComponentType category that select uses to
 * group interchangeable items. The suppliers are read on each call, so the items only need to
 * exist by the time they are asked for. get looks a type up in the component type registry.
 * nullable and of fetch a given entity's component of this type through its capability.
 */
package com.sylevex.soulboundarmory.common.world.component;

import com.sylevex.soulboundarmory.CommonClass;
import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapabilityProvider;
import com.sylevex.soulboundarmory.util.Util;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;

import org.jetbrains.annotations.Nullable;

/**
 * Links a registry name, its soulbound item, the vanilla item it is made from and a category.
 */
public class ItemComponentType<C extends ItemComponent<C>> {
    private final ResourceLocation id;
    private final Supplier<? extends Item> item;
    private final Supplier<Item> consumable;
    private final ComponentType type;

    public ItemComponentType(String name, Supplier<? extends Item> item, Supplier<Item> consumable, ComponentType type) {
        this.id = CommonClass.customLocation(name);
        this.item = item;
        this.consumable = consumable;
        this.type = type;
    }

    @Nullable
    public static ItemComponentType<?> get(ResourceLocation id) {
        // Null when no type is registered under the id.
        return SBAComponentTypes.REGISTRY.get().getValue(id);
    }

    public ResourceLocation id() {
        return this.id;
    }

    public ComponentType type() {
        return this.type;
    }

    public Item item() {
        return this.item.get();
    }

    public Item consumable() {
        return this.consumable.get();
    }

    public Optional<C> nullable(@Nullable Entity entity) {
        // Empty for a null entity, for an entity without the capability, or when the capability
        // has no component of this type, as with an entity that is not a player.
        return entity != null && SoulboundCapabilityProvider.isPresent(entity) ? Optional.ofNullable(Util.cast(SoulboundCapabilityProvider.get(entity).item(this))) : Optional.empty();
    }

    public C of(Entity entity) {
        // Throws when nullable would be empty.
        return this.nullable(entity).orElseThrow();
    }

    @Override
    public String toString() {
        // Prints the id followed by the category name in parentheses.
        return this.id + " (" + this.type.m_7912_() + ")";
    }
}

/*
 * Lists the tool, weapon and armor component kinds, each holding a lowercase name that byName
 * resolves through the shared codec.
 */
package com.sylevex.soulboundarmory.common.world.component;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.Nullable;

public enum ComponentType implements StringRepresentable {
    TOOL("tool"),
    WEAPON("weapon"),
    ARMOR("armor");

    public static final EnumCodec<ComponentType> CODEC = StringRepresentable.m_216439_(ComponentType::values);

    private final String name;

    ComponentType(String name) {
        this.name = name;
    }

    /**
     * Marked nullable, so callers must handle a null result.
     */
    @Nullable
    public static ComponentType byName(String name) {
        return CODEC.m_216455_(name);
    }

    /**
     * Returns the lowercase string given to the constructor, not the constant's upper-case Java
     * name.
     */
    @Override
    public String m_7912_() {
        return this.name;
    }
}

/*
 * Supplies one armor material constant, SOULBOUND, whose overrides ignore their pType argument and
 * keep no state, so every armor item built from it gets identical values.
 */
package com.sylevex.soulboundarmory.common.item.armor;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * A single constant. Every numeric override returns 0, and the repair ingredient is empty.
 */
public enum SoulboundArmorMaterial implements ArmorMaterial {
    SOULBOUND;

    @Override
    public int m_266425_(ArmorItem.Type pType) {
        return 0;
    }

    @Override
    public int m_7366_(ArmorItem.Type pType) {
        return 0;
    }

    @Override
    public int m_6646_() {
        return 0;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11679_;
    }

    @Override
    public Ingredient m_6230_() {
        return Ingredient.m_151265_();
    }

    @Override
    public String m_6082_() {
        // A fixed namespaced string in the soulboundarmory namespace, the same on every call.
        return "soulboundarmory:soulbound";
    }

    @Override
    public float m_6651_() {
        return 0;
    }

    @Override
    public float m_6649_() {
        return 0;
    }
}

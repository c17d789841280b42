// Stand-in for Minecraft's net.minecraft.world.item.ArmorMaterials (leather only).
package net.minecraft.world.item;

import net.minecraft.sounds.*;
import net.minecraft.world.item.crafting.Ingredient;

public enum ArmorMaterials implements ArmorMaterial {
    LEATHER;

    public int m_266425_(ArmorItem.Type type) { return new int[]{11, 16, 15, 13}[type.ordinal()] * 5; }
    public int m_7366_(ArmorItem.Type type) { return new int[]{1, 3, 2, 1}[type.ordinal()]; }
    public int m_6646_() { return 15; }
    public SoundEvent m_7344_() { return SoundEvents.ARMOR_EQUIP_LEATHER; }
    /**
     * Returns the empty ingredient, so nothing repairs leather here, whereas Minecraft repairs
     * leather armor with leather.
     */
    public Ingredient m_6230_() { return Ingredient.m_151265_(); }
    public String m_6082_() { return "leather"; }
    public float m_6651_() { return 0; }
    public float m_6649_() { return 0; }
}

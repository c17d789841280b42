// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantment {
    private final Predicate<Item> category;
    private final int maxLevel;
    private final boolean curse;

    // The category is the test of the items it fits (vanilla's EnchantmentCategory).
    public Enchantment(Predicate<Item> category, int maxLevel, boolean curse) { this.category = category; this.maxLevel = maxLevel; this.curse = curse; }
    public int m_6586_() { return maxLevel; }
    public boolean m_6589_() { return curse; }
    public String m_44704_() { return "enchantment." + String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(this)).replace(':', '.'); }
    public String toString() { return String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(this)); }
    public boolean m_6081_(ItemStack stack) { return category.test(stack.m_41720_()); }
    public float getDamageBonus(int level, MobType type) {
        if (this == Enchantments.SHARPNESS) return 1 + Math.max(0, level - 1) * 0.5F;
        return this == Enchantments.SMITE && type == MobType.UNDEAD ? level * 2.5F : 0;
    }
}

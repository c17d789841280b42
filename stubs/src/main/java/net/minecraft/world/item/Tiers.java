// Stand-in for Minecraft's net.minecraft.world.item.Tiers.
package net.minecraft.world.item;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.Block;

public enum Tiers implements Tier {
    WOOD(0, 59, 2, 0, 15, "forge:needs_wood_tool"), STONE(1, 131, 4, 1, 5, "needs_stone_tool"), IRON(2, 250, 6, 2, 14, "needs_iron_tool"),
    DIAMOND(3, 1561, 8, 3, 10, "needs_diamond_tool"), GOLD(0, 32, 12, 0, 22, "forge:needs_gold_tool"), NETHERITE(4, 2031, 9, 4, 15, "forge:needs_netherite_tool");

    private final int level, uses, enchantmentValue;
    private final float speed, damage;
    private final TagKey<Block> tag;

    Tiers(int level, int uses, float speed, float damage, int enchantmentValue, String tag) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
        this.tag = BlockTags.create(tag);
    }
    public int getUses() { return uses; }
    public float getSpeed() { return speed; }
    public float getAttackDamageBonus() { return damage; }
    public int m_6604_() { return level; }
    public int getEnchantmentValue() { return enchantmentValue; }
    public TagKey<Block> getTag() { return tag; }
}

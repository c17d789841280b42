// Stand-in for Forge's net.minecraftforge.common.ForgeTier.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public record ForgeTier(int level, int uses, float speed, float damage, int enchantability, TagKey<Block> tag, Supplier<Ingredient> repair) implements Tier {
    public int m_6604_() { return level; }
    public int getUses() { return uses; }
    public float getSpeed() { return speed; }
    public float getAttackDamageBonus() { return damage; }
    public int getEnchantmentValue() { return enchantability; }
    public TagKey<Block> getTag() { return tag; }
    // A tier is an identity (Forge's is a plain class), not a value.
    public boolean equals(Object o) { return this == o; }
    public int hashCode() { return System.identityHashCode(this); }
}

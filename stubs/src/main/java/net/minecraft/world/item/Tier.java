// Stand-in for Minecraft's net.minecraft.world.item.Tier.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public interface Tier {
    int getUses();
    float getSpeed();
    float getAttackDamageBonus();
    int m_6604_();
    int getEnchantmentValue();
    default TagKey<Block> getTag() { return null; }
}

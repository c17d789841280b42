// Stand-in for Minecraft's net.minecraft.world.item.HoeItem.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;

public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, int damage, float speed, Properties properties) { super(damage, speed, tier, BlockTags.MINEABLE_WITH_HOE, properties); }
    /**
     * Tills without checking for air above, which Minecraft requires.
     */
    public InteractionResult m_6225_(UseOnContext context) { return convert(context, Blocks.FARMLAND, Blocks.GRASS_BLOCK, Blocks.DIRT); }
}

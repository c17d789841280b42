// Stand-in for Minecraft's net.minecraft.world.item.ShovelItem.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, float damage, float speed, Properties properties) { super(damage, speed, tier, BlockTags.MINEABLE_WITH_SHOVEL, properties); }
    /**
     * Flattens only grass blocks, with no check for air above.
     */
    public InteractionResult m_6225_(UseOnContext context) { return convert(context, Blocks.DIRT_PATH, Blocks.GRASS_BLOCK); }
}

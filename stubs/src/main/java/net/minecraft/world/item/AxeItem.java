// Stand-in for Minecraft's net.minecraft.world.item.AxeItem.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float damage, float speed, Properties properties) { super(damage, speed, tier, BlockTags.MINEABLE_WITH_AXE, properties); }
    /**
     * Strips only oak logs, unlike Minecraft's wider stripping and scraping.
     */
    public InteractionResult m_6225_(UseOnContext context) { return convert(context, Blocks.STRIPPED_OAK_LOG, Blocks.OAK_LOG); }
}

// Stand-in for Minecraft's net.minecraft.world.item.DiggerItem.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends TieredItem {
    private final TagKey<Block> blocks;

    public DiggerItem(float damage, float speed, Tier tier, TagKey<Block> blocks, Properties properties) {
        super(tier, properties);
        this.blocks = blocks;
        setModifiers(damage, speed);
    }
    /**
     * Checks only the block tag, whereas Minecraft also checks the tool's tier against the block.
     */
    public boolean isCorrectToolForDrops(BlockState state) { return state.is(blocks); }
    // The axe, shovel and hoe right-click conversions.
    protected InteractionResult convert(UseOnContext context, Block to, Block... from) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        if (!List.of(from).contains(level.m_8055_(pos).m_60734_())) return InteractionResult.PASS;
        level.setBlock(pos, to.defaultBlockState(), 11);
        return InteractionResult.SUCCESS;
    }
}

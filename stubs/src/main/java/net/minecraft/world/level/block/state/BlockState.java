// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.*;

public record BlockState(Block m_60734_) {
    public boolean is(Block block) { return m_60734_ == block; }
    public boolean is(TagKey<Block> tag) { return m_60734_.tags.contains(tag); }
    /**
     * Minecraft also counts cave and void air.
     */
    public boolean isAir() { return m_60734_ == Blocks.AIR; }
}

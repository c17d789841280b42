// Stand-in for Minecraft's net.minecraft.world.level.block.Block.
package net.minecraft.world.level.block;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final Set<TagKey<Block>> tags;
    private final SoundType soundType;
    private final BlockState defaultState = new BlockState(this);

    @SafeVarargs
    public Block(SoundType soundType, TagKey<Block>... tags) { this.soundType = soundType; this.tags = Set.of(tags); }
    public BlockState defaultBlockState() { return defaultState; }
    public SoundType getSoundType(BlockState state, Level level, BlockPos pos, Entity entity) { return soundType; }
}

// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

import static net.minecraft.tags.BlockTags.*;

public class Blocks {
    /**
     * Tags fixed at construction here; Minecraft loads block tags from data packs.
     */
    public static final Block AIR = new Block(SoundType.STONE), STONE = new Block(SoundType.STONE, MINEABLE_WITH_PICKAXE), DIRT = new Block(SoundType.GRAVEL, MINEABLE_WITH_SHOVEL),
            GRASS_BLOCK = new Block(SoundType.GRASS, MINEABLE_WITH_SHOVEL), DIRT_PATH = new Block(SoundType.GRASS, MINEABLE_WITH_SHOVEL),
            FARMLAND = new Block(SoundType.GRAVEL, MINEABLE_WITH_SHOVEL), OAK_LOG = new Block(SoundType.WOOD, MINEABLE_WITH_AXE),
            STRIPPED_OAK_LOG = new Block(SoundType.WOOD, MINEABLE_WITH_AXE), OBSIDIAN = new Block(SoundType.STONE, MINEABLE_WITH_PICKAXE, NEEDS_DIAMOND_TOOL),
            NETHER_PORTAL = new Block(SoundType.STONE);
}

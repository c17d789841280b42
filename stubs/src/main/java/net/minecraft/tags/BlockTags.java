// Stand-in for Minecraft's net.minecraft.tags.BlockTags.
package net.minecraft.tags;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    private static final ResourceKey<?> BLOCK = ResourceKey.createRegistryKey(new ResourceLocation("block"));
    public static final TagKey<Block> MINEABLE_WITH_AXE = create("mineable/axe"), MINEABLE_WITH_HOE = create("mineable/hoe"),
            MINEABLE_WITH_PICKAXE = create("mineable/pickaxe"), MINEABLE_WITH_SHOVEL = create("mineable/shovel"),
            NEEDS_STONE_TOOL = create("needs_stone_tool"), NEEDS_IRON_TOOL = create("needs_iron_tool"), NEEDS_DIAMOND_TOOL = create("needs_diamond_tool");

    public static TagKey<Block> create(String id) { return TagKey.create(BLOCK, new ResourceLocation(id)); }
}

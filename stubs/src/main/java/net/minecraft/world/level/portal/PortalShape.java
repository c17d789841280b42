// Stand-in for Minecraft's net.minecraft.world.level.portal.PortalShape.
package net.minecraft.world.level.portal;

import java.util.Optional;
import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public record PortalShape(Level level, BlockPos pos) {
    // Kept trivial: an opening of three air blocks with obsidian right below and above it.
    public static Optional<PortalShape> m_77708_(Level level, BlockPos pos, Direction.Axis axis) {
        PortalShape shape = new PortalShape(level, pos);
        // The axis argument is ignored here; Minecraft checks a whole obsidian frame along it.
        boolean open = level.m_8055_(pos).isAir() && level.m_8055_(pos.offset(0, 1, 0)).isAir() && level.m_8055_(pos.offset(0, 2, 0)).isAir();
        return open && level.m_8055_(pos.below()).is(Blocks.OBSIDIAN) && level.m_8055_(pos.offset(0, 3, 0)).is(Blocks.OBSIDIAN) ? Optional.of(shape) : Optional.empty();
    }
    public void m_77743_() { for (int j = 0; j < 3; j++) level.setBlock(pos.offset(0, j, 0), Blocks.NETHER_PORTAL.defaultBlockState(), 18); }
}

// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType STONE = new SoundType("stone"), WOOD = new SoundType("wood"), GRAVEL = new SoundType("gravel"), GRASS = new SoundType("grass");
    private final SoundEvent breakSound;

    /**
     * Break sound only; Minecraft's adds place, step, hit, fall.
     */
    public SoundType(String name) { breakSound = SoundEvent.createVariableRangeEvent(new ResourceLocation("block." + name + ".break")); }
    public SoundEvent m_56775_() { return breakSound; }
}

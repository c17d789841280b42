// Stand-in for Minecraft's net.minecraft.world.entity.LightningBolt (state only; the mod's bolt does its own tick).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    public int f_20860_ = 2, f_20861_ = f_19796_.m_188503_(3) + 1;
    public long f_20859_ = f_19796_.m_188505_();
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }
    public void m_20874_(boolean visualOnly) { this.visualOnly = visualOnly; }
}

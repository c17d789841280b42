// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    /**
     * Holds a key; the real class holds a registry holder.
     */
    private final ResourceKey<DamageType> type;
    private final Entity direct, causing;

    public DamageSource(ResourceKey<DamageType> type, Entity direct, Entity causing) { this.type = type; this.direct = direct; this.causing = causing; }
    public boolean m_276093_(ResourceKey<DamageType> key) { return type == key; }
    public Entity m_7639_() { return causing; }
    public Entity m_7640_() { return direct; }
}

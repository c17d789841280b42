// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /**
     * Minecraft's Context also carries models, font and dispatchers.
     */
    class Context {
        public ItemRenderer m_174025_() { return Minecraft.m_91087_().m_91291_(); }
    }
}

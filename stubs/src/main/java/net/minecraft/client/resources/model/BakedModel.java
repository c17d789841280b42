// Stand-in for Minecraft's net.minecraft.client.resources.model.BakedModel.
package net.minecraft.client.resources.model;

// A flat generated item model.
public interface BakedModel {
    default boolean m_7539_() { return false; }
    default boolean m_7547_() { return false; }
}

// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ItemRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    /**
     * One empty model for every stack; Minecraft resolves each item's own model.
     */
    private final BakedModel model = new BakedModel() {};

    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) { return model; }
    public void m_115143_(ItemStack s, ItemDisplayContext c, boolean left, PoseStack p, MultiBufferSource b, int light, int overlay, BakedModel m) {}
    public void m_269128_(ItemStack s, ItemDisplayContext c, int light, int overlay, PoseStack p, MultiBufferSource b, Level level, int seed) {}
}

/*
 * Draws the thrown dagger entity by rendering a new dagger item stack at 0.75 scale. Its rotations
 * are built from the entity's previous and current angles for partialTick, plus a wobble while its
 * shake counter is running. All transforms are applied before the superclass render is called.
 */
package com.sylevex.soulboundarmory.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.sylevex.soulboundarmory.common.entity.SoulboundDagger;
import com.sylevex.soulboundarmory.common.init.SBAItems;
import com.sylevex.soulboundarmory.util.Util;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class SoulboundDaggerRenderer extends EntityRenderer<SoulboundDagger> {
    private final ItemRenderer itemRenderer;

    public SoulboundDaggerRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.m_174025_();
    }

    /**
     * The rotations and scale sit between the opening and closing pose-stack calls so they apply
     * only to the item draw. The superclass call runs after the stack is restored.
     */
    public void m_7392_(SoulboundDagger entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        Util.rotate(poseStack, Axis.f_252436_, Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_()) + 90.0F);
        Util.rotate(poseStack, Axis.f_252403_, 45.0F - Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_()));
        // The wobble applies only while the shake counter exceeds partialTick. Its angle is minus
        // m_14031_(shake * 3) times shake, so the amplitude shrinks as shake falls; for example,
        // shake 2 gives minus m_14031_(6) times 2.
        float shake = entity.f_36706_ - partialTick;
        if (shake > 0.0F) {
            Util.rotate(poseStack, Axis.f_252403_, -Mth.m_14031_(shake * 3.0F) * shake);
        }
        float size = 0.75F;
        poseStack.m_85841_(size, size, size);
        // A fresh ItemStack is built on every frame, and the entity's level and id are passed
        // along with it.
        this.itemRenderer.m_269128_(new ItemStack(SBAItems.SOULBOUND_DAGGER.get()), ItemDisplayContext.GROUND, packedLight, OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), entity.m_19879_());
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    public ResourceLocation m_5478_(SoulboundDagger soulboundDagger) {
        return TextureAtlas.f_118259_;
    }
}

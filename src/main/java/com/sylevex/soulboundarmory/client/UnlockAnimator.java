package com.sylevex.soulboundarmory.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapability;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapabilityProvider;
import com.sylevex.soulboundarmory.common.world.component.ItemComponent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * Runs a 40 tick pop-up animation of one item stack in the centre of the screen.
 */
public class UnlockAnimator {
    private final RandomSource random = RandomSource.m_216327_();
    private final Minecraft minecraft = Minecraft.m_91087_();
    private final RenderBuffers renderBuffers = this.minecraft.m_91269_();

    private ItemStack activationItem;
    private int itemActivationTicks;
    private float itemActivationOffX;
    private float itemActivationOffY;

    /**
     * Draws the animation of every component of the local player, each of which owns its own
     * animator.
     */
    public static final IGuiOverlay HUD_UNLOCK = ((gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
        Minecraft minecraft = gui.getMinecraft();
        Player player = minecraft.f_91074_;
        if (player != null && SoulboundCapabilityProvider.isPresent(player)) {
            SoulboundCapability cap = SoulboundCapabilityProvider.get(player);
            cap.components().forEach((component -> {
                component.animator.renderItemActivationAnimation(minecraft.m_91268_().m_85445_(), minecraft.m_91268_().m_85446_(), partialTick);
            }));
        }
    });

    /**
     * Call once per tick; the item is cleared on the tick its countdown reaches zero.
     */
    public void tick() {
        if (this.itemActivationTicks > 0) {
            this.itemActivationTicks--;
            if (this.itemActivationTicks == 0) {
                this.activationItem = null;
            }
        }
    }

    /**
     * Restarts the animation even if one is still running; the offsets fall in -1 to 1.
     */
    public void displayItemActivation(ItemStack pStack) {
        this.activationItem = pStack;
        this.itemActivationTicks = 40;
        this.itemActivationOffX = this.random.m_188501_() * 2.0F - 1.0F;
        this.itemActivationOffY = this.random.m_188501_() * 2.0F - 1.0F;
        ItemComponent.of(this.minecraft.f_91074_, pStack).ifPresent(component -> component.animate(true, pStack));
    }

    @SuppressWarnings("resource")
    public void renderItemActivationAnimation(int pWidthsp, int pHeightScaled, float pPartialTicks) {
        // Draws nothing once the countdown has ended or no item is set.
        if (this.activationItem != null && this.itemActivationTicks > 0) {
            int t = 40 - this.itemActivationTicks;
            // Progress runs from 0 to 1 across the 40 ticks, with partial ticks for smooth frames.
            float f = ((float) t + pPartialTicks) / 40.0F;
            float f1 = f * f;
            float f2 = f * f1;
            // The curve is 0 at f = 0 and 1 at f = 1, since 10.25 - 24.95 + 25.5 - 13.8 + 4 = 1.
            float f3 = 10.25F * f2 * f1 - 24.95F * f1 * f1 + 25.5F * f2 - 13.8F * f1 + 4.0F * f;
            float f4 = f3 * 3.1415927F;
            // Integer division, so a width of 427 gives a maximum drift of 106 pixels.
            float f5 = this.itemActivationOffX * (float)(pWidthsp / 4);
            float f6 = this.itemActivationOffY * (float)(pHeightScaled / 4);
            RenderSystem.enableDepthTest();
            RenderSystem.disableCull();
            PoseStack poseStack = new PoseStack();
            poseStack.m_85836_();
            poseStack.m_252880_((float)(pWidthsp / 2) + f5 * Mth.m_14154_(Mth.m_14031_(f4 * 2.0F)), (float)(pHeightScaled / 2) + f6 * Mth.m_14154_(Mth.m_14031_(f4 * 2.0F)), -50.0F);
            // Scale runs from 225 when f4 is 0 down toward 50.
            float f7 = 50.0F + 175.0F * Mth.m_14154_(Mth.m_14089_(f4 * 0.75F));
            // The negative Y scale flips the model to match GUI coordinates, where Y grows
            // downward.
            poseStack.m_85841_(f7, -f7, f7);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(900.0F * Mth.m_14154_(Mth.m_14031_(f4))));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(6.0F * Mth.m_14089_(f * 8.0F)));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(6.0F * Mth.m_14089_(f * 8.0F)));
            MultiBufferSource.BufferSource bufferSource = this.renderBuffers.m_110104_();
            BakedModel bakedModel = this.minecraft.m_91291_().m_174264_(this.activationItem, this.minecraft.f_91073_, this.minecraft.f_91074_, 0);
            this.minecraft.m_91291_().m_115143_(this.activationItem, ItemDisplayContext.FIXED, false, poseStack, bufferSource, 15728880, OverlayTexture.f_118083_, bakedModel);
            poseStack.m_85849_();
            // Flushes the batched item draw before cull and depth test are restored.
            bufferSource.m_109911_();
            RenderSystem.enableCull();
            RenderSystem.disableDepthTest();
        }
    }

    /**
     * Tied to the item reference, which tick clears when the countdown ends.
     */
    public boolean isAnimating() {
        return this.activationItem != null;
    }
}

/*
 * Per-component state for a 40-tick item pop-up animation drawn over the HUD.
 * displayItemActivation stores the stack, resets the counter and picks two random offsets mapped
 * through x * 2 - 1. tick counts down and drops the stack at zero. The shared HUD_UNLOCK overlay
 * asks every component's animator to render on each frame. Rendering builds its own pose stack,
 * drives drift, scale and spin from one easing curve, and draws the item in the FIXED display
 * context.
 */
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

public class UnlockAnimator {
    private final RandomSource random = RandomSource.m_216327_();
    private final Minecraft minecraft = Minecraft.m_91087_();
    private final RenderBuffers renderBuffers = this.minecraft.m_91269_();

    private ItemStack activationItem;
    /**
     * Ticks remaining in the current animation; 0 means idle.
     */
    private int itemActivationTicks;
    private float itemActivationOffX;
    private float itemActivationOffY;

    /**
     * Passes size values read from the window rather than the screenWidth and screenHeight
     * arguments, and draws nothing when there is no player or no capability.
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
     * Each call shortens the animation by one tick; on the call that reaches zero the stack is
     * dropped, so isAnimating turns false.
     */
    public void tick() {
        if (this.itemActivationTicks > 0) {
            this.itemActivationTicks--;
            if (this.itemActivationTicks == 0) {
                this.activationItem = null;
            }
        }
    }

    public void displayItemActivation(ItemStack pStack) {
        this.activationItem = pStack;
        // Calling again mid-animation restarts the counter at 40 and replaces the previous stack.
        this.itemActivationTicks = 40;
        this.itemActivationOffX = this.random.m_188501_() * 2.0F - 1.0F;
        this.itemActivationOffY = this.random.m_188501_() * 2.0F - 1.0F;
        // If the player has no component for the stack, this step is skipped and the animation
        // still plays.
        ItemComponent.of(this.minecraft.f_91074_, pStack).ifPresent(component -> component.animate(true, pStack));
    }

    @SuppressWarnings("resource")
    public void renderItemActivationAnimation(int pWidthScaled, int pHeightScaled, float pPartialTicks) {
        if (this.activationItem != null && this.itemActivationTicks > 0) {
            // progress runs from 0 to 1 over the 40 ticks, with the partial tick smoothing between
            // frames: 10 ticks left and a partial of 0.5 give (30 + 0.5) / 40 = 0.7625.
            float progress = (40 - this.itemActivationTicks + pPartialTicks) / 40.0F;
            float progressSquared = progress * progress;
            float progressCubed = progress * progressSquared;
            // The curve is 0 at progress 0 and 1 at progress 1, since
            // 10.25 - 24.95 + 25.5 - 13.8 + 4 = 1.
            float curve = 10.25F * progressCubed * progressSquared - 24.95F * progressSquared * progressSquared + 25.5F * progressCubed - 13.8F * progressSquared + 4.0F * progress;
            // angle goes from 0 to pi as the curve goes from 0 to 1.
            float angle = curve * 3.1415927F;
            // Integer division applies before scaling: a width of 427 gives 106, so the drift
            // stays within a quarter of the screen on each side of centre.
            float offsetX = this.itemActivationOffX * (pWidthScaled / 4);
            float offsetY = this.itemActivationOffY * (pHeightScaled / 4);
            RenderSystem.enableDepthTest();
            RenderSystem.disableCull();
            PoseStack poseStack = new PoseStack();
            poseStack.m_85836_();
            // Translates to the screen centre plus both stored offsets, each multiplied by the
            // same angle-based factor, at depth -50; this push is matched by the pop after
            // drawing.
            poseStack.m_252880_(pWidthScaled / 2 + offsetX * Mth.m_14154_(Mth.m_14031_(angle * 2.0F)), pHeightScaled / 2 + offsetY * Mth.m_14154_(Mth.m_14031_(angle * 2.0F)), -50.0F);
            // Scale runs from 225 when the angle is 0 down toward 50.
            float scale = 50.0F + 175.0F * Mth.m_14154_(Mth.m_14089_(angle * 0.75F));
            // The negative y scale flips the model vertically for drawing in screen space.
            poseStack.m_85841_(scale, -scale, scale);
            // Three rotations stack: a large spin driven by angle, then two small wobbles with
            // factor 6 driven by progress.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(900.0F * Mth.m_14154_(Mth.m_14031_(angle))));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(6.0F * Mth.m_14089_(progress * 8.0F)));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(6.0F * Mth.m_14089_(progress * 8.0F)));
            MultiBufferSource.BufferSource bufferSource = this.renderBuffers.m_110104_();
            BakedModel bakedModel = this.minecraft.m_91291_().m_174264_(this.activationItem, this.minecraft.f_91073_, this.minecraft.f_91074_, 0);
            this.minecraft.m_91291_().m_115143_(this.activationItem, ItemDisplayContext.FIXED, false, poseStack, bufferSource, 15728880, OverlayTexture.f_118083_, bakedModel);
            poseStack.m_85849_();
            // Flushes the batched item geometry while depth test is on and cull is off, before
            // those states are restored below.
            bufferSource.m_109911_();
            RenderSystem.enableCull();
            RenderSystem.disableDepthTest();
        }
    }

    /**
     * True as long as a stack is stored; tick clears it when the counter reaches zero.
     */
    public boolean isAnimating() {
        return this.activationItem != null;
    }
}

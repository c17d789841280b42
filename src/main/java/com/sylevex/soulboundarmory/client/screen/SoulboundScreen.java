/*
 * Screen for the item in one player slot, with four tabs and one of them active. Init reads the
 * stack, resolves its ItemComponent, builds the tabs on the first call, defaults to the first tab
 * and initialises it. Clicks go to the active tab first and then to the tab strip, which is only
 * drawn and clickable while isSoulbound is set. Each frame draws the active tab around the screen
 * centre and then the strip. refresh swaps the slot and re-runs init for every tab. renderItem
 * draws item models at a chosen scale.
 */
package com.sylevex.soulboundarmory.client.screen;

import com.mojang.blaze3d.platform.Lighting;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapability;
import com.sylevex.soulboundarmory.common.world.component.ComponentType;
import com.sylevex.soulboundarmory.common.world.component.ItemComponent;

import it.unimi.dsi.fastutil.objects.ReferenceArrayList;

import java.awt.Color;
import java.util.List;

import net.minecraft.CrashReport;
import net.minecraft.CrashReportCategory;
import net.minecraft.ReportedException;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

public class SoulboundScreen extends Screen {
    protected static final ResourceLocation TABS = new ResourceLocation("textures/gui/checkbox.png");
    protected final SoulboundCapability capability;
    protected int slot;
    protected boolean isSoulbound;
    protected ItemStack stack;
    /**
     * Filled once on the first init and kept afterwards, so later inits reuse the same tab objects
     * and keep the chosen tab.
     */
    private final List<Tab> tabs = ReferenceArrayList.of();
    protected ItemComponent<?> item;
    protected ComponentType type;
    /**
     * Set by the first init; render and the click handler dereference it, so they rely on init
     * having run.
     */
    private Tab tab;
    private Minecraft minecraft;
    private Player player;
    /**
     * leftPos and topPos hold half the screen's width and height, i.e. its centre, and are handed
     * to the active tab's render.
     */
    private int leftPos;
    private int topPos;

    public SoulboundScreen(SoulboundCapability capability, int slot) {
        super(Component.m_237113_(""));
        this.capability = capability;
        this.slot = slot;
        this.minecraft = Minecraft.m_91087_();
        // The player is captured once when the screen is built and used by every later init and
        // item render.
        this.player = minecraft.f_91074_;
    }

    @Override
    protected void m_7856_() {
        this.stack = player.m_150109_().m_8020_(slot);
        // With no component, item becomes null and type keeps whatever value it had before.
        this.item = ItemComponent.of(player, this.stack).orElse(null);
        if (this.item != null) {
            this.type = this.item.type().type();
        }
        if (tabs.isEmpty()) {
            this.tabs.addAll(ReferenceArrayList.of(
                    new SelectionTab(this),
                    new AttributeTab(this),
                    new EnchantmentTab(this),
                    new SkillTab(this)
            ));
        }

        if (this.tab == null) this.tab = this.tabs.get(0);

        // Only the active tab is initialised here; others are initialised when selected or on
        // refresh.
        this.tab.init();

        this.leftPos = this.f_96543_ / 2;
        this.topPos = this.f_96544_ / 2;
    }

    @Override
    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        // The active tab sees the click first; if it consumes it, a click sound plays and the
        // strip is not checked.
        if (this.tab.mouseClicked(pMouseX, pMouseY, pButton)) {
            this.minecraft.m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
            return true;
        }

        int size = tabs.size();
        for (int i = 0; i < size; i++) {
            Tab tab = this.tabs.get(i);
            // Uses the same 32-wide, 16-gap layout and y as renderTabs, so the two must change
            // together or clicks miss the drawn buttons.
            int x = this.placeWidgetX(32, 16, i, size);
            int y = this.topPos - 120;
            if (this.isSoulbound && isHovering(x, y, 32, 32, pMouseX, pMouseY)) {
                // The chosen tab is initialised before it becomes active, so its first render sees
                // prepared state.
                tab.init();
                this.tab = tab;
                this.minecraft.m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
                return true;
            }
        }

        return false;
    }

    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        // The tab strip is drawn after the active tab so it stays on top.
        this.tab.render(pGuiGraphics, leftPos, topPos, pMouseX, pMouseY, pPartialTick);

        if (this.isSoulbound) this.renderTabs(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    public void setSoulbound(boolean isSoulbound) {
        this.isSoulbound = isSoulbound;
    }

    private void renderTabs(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int size = this.tabs.size();
        for (int i = 0; i < size; i++) {
            Tab tab = this.tabs.get(i);
            int x = this.placeWidgetX(32, 16, i, size);
            int y = this.topPos - 120;
            // The active tab is found by icon identity and its button is darkened to 0.6.
            if (this.tab.icon() == tab.icon()) guiGraphics.m_280246_(0.6F, 0.6F, 0.6F, 1.0F);
            guiGraphics.m_280411_(TABS, x, y, 32, 32, 0.0F, 0.0F, 20, 20, 64, 64);
            // Resets the colour so the icon and later draws are not tinted.
            guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
            // Hovered buttons get a white fill, except the active one.
            if (this.tab.icon() != tab.icon() && isHovering(x, y, 32, 32, mouseX, mouseY)) {
                guiGraphics.m_280637_(x, y, 32, 32, Color.WHITE.getRGB());
            }

            // Drawn at x + 8 and translated a further 8, which puts the 24-scaled model's centre
            // at x + 16, the middle of the 32-wide button.
            this.renderItem(guiGraphics, new ItemStack(tab.icon()), x + 8, y + 8, 24.0F);

            if (isHovering(x, y, 32, 32, mouseX, mouseY)) {
                // The tooltip follows the mouse and is shown for any hovered button, active or
                // not.
                guiGraphics.m_280557_(this.f_96547_, tab.title(), mouseX, mouseY);
            }
        }
    }

    // Returns the x of the widget at index within a horizontally centred strip of count widgets.
    public int placeWidgetX(int widgetWidth, int gap, int index, int count) {
        // Example: four 32-wide widgets with gap 16 on a 400-wide screen make a strip 176 wide
        // starting at 112, so index 2 sits at 208.
        int stripWidth = count * widgetWidth + (count - 1) * gap;
        int stripX = (this.f_96543_ - stripWidth) / 2;
        return stripX + index * (widgetWidth + gap);
    }

    // Returns the y of the widget at index within a vertically centred strip of count widgets.
    public int placeWidgetY(int widgetHeight, int gap, int index, int count) {
        // Example: three 20-high widgets with gap 10 on a 300-high screen make a strip 80 high
        // starting at 110, so index 1 sits at 140.
        int stripHeight = count * widgetHeight + (count - 1) * gap;
        int stripY = (this.f_96544_ - stripHeight) / 2;
        return stripY + index * (widgetHeight + gap);
    }

    public boolean isHovering(int pX, int pY, int pWidth, int pHeight, double pMouseX, double pMouseY) {
        double dx = pMouseX - pX;
        double dy = pMouseY - pY;
        // The box is half-open: with pX 100 and width 32, a mouse x of 131.9 is inside but 132 is
        // not.
        return dx >= 0.0D && dy >= 0.0D && dx < pWidth && dy < pHeight;
    }

    public void refresh(int slot) {
        this.slot = slot;
        // Re-running init reads the new stack and item, and the next line then initialises every
        // tab, not only the active one.
        this.m_7856_();
        this.tabs.forEach(Tab::init);
    }

    protected void renderItem(GuiGraphics guiGraphics, ItemStack pStack, int pX, int pY, float scale) {
        this.renderItem(guiGraphics, player, this.player.m_9236_(), pStack, pX, pY, scale, 0, 0);
    }

    protected void renderItem(GuiGraphics guiGraphics, @Nullable LivingEntity pEntity, @Nullable Level pLevel, ItemStack pStack, int pX, int pY, float scale) {
        this.renderItem(guiGraphics, pEntity, pLevel, pStack, pX, pY, scale, 0, 0);
    }

    private void renderItem(GuiGraphics guiGraphics, @Nullable LivingEntity pEntity, @Nullable Level pLevel, ItemStack pStack, int pX, int pY, float scale, int pSeed, int zOffset) {
        // An empty stack draws nothing.
        if (!pStack.m_41619_()) {
            BakedModel bakedModel = this.minecraft.m_91291_().m_174264_(pStack, pLevel, pEntity, pSeed);
            guiGraphics.m_280168_().m_85836_();
            // Moves to the icon's centre at z 150; zOffset only applies to some models, and both
            // public overloads pass 0.
            guiGraphics.m_280168_().m_252880_(pX + 8, pY + 8, 150 + (bakedModel.m_7539_() ? zOffset : 0));

            try {
                // Flips y so the model, built with y up, appears upright in screen space where y
                // grows downward.
                guiGraphics.m_280168_().m_252931_(new Matrix4f().scaling(1.0F, -1.0F, 1.0F));
                guiGraphics.m_280168_().m_85841_(scale, scale, scale);
                // Models that report no block light are drawn with flat lighting, which is
                // restored after the draw.
                boolean flatLighting = !bakedModel.m_7547_();
                if (flatLighting) {
                    Lighting.m_84930_();
                }

                this.minecraft.m_91291_().m_115143_(pStack, ItemDisplayContext.GUI, false, guiGraphics.m_280168_(), guiGraphics.m_280091_(), 15728880, OverlayTexture.f_118083_, bakedModel);
                // Flushes the buffered draw before lighting is switched back.
                guiGraphics.m_280262_();
                if (flatLighting) {
                    Lighting.m_84931_();
                }
            } catch (Throwable throwable) {
                CrashReport crashReport = CrashReport.m_127521_(throwable, "Rendering item");
                CrashReportCategory category = crashReport.m_127514_("Item being rendered");
                category.m_128165_("Item Type", () -> String.valueOf(pStack.m_41720_()));
                category.m_128165_("Registry Name", () -> String.valueOf(ForgeRegistries.ITEMS.getKey(pStack.m_41720_())));
                category.m_128165_("Item Damage", () -> String.valueOf(pStack.m_41773_()));
                category.m_128165_("Item NBT", () -> String.valueOf(pStack.m_41783_()));
                category.m_128165_("Item Foil", () -> String.valueOf(pStack.m_41790_()));
                throw new ReportedException(crashReport);
            }

            // Reached only when drawing succeeds; on failure the exception propagates instead.
            guiGraphics.m_280168_().m_85849_();
        }
    }
}

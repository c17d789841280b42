/*
 * Offers a row of forms the soulbound item can take, draws each as a framed item icon, and selects
 * one on click. init filters the capability's components. render and mouseClicked place each entry
 * with the same placeWidgetX call on a fixed row. A click selects the component for the screen's
 * slot and marks the screen soulbound if it was not already. Components that are active or whose
 * item is equipped are tinted and cannot be picked.
 */
package com.sylevex.soulboundarmory.client.screen;

import com.sylevex.soulboundarmory.common.init.SBAItems;
import com.sylevex.soulboundarmory.common.world.component.ItemComponent;

import it.unimi.dsi.fastutil.objects.ReferenceArrayList;

import java.awt.Color;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SelectionTab extends Tab {
    protected static final ResourceLocation WIDGETS = new ResourceLocation("textures/gui/advancements/widgets.png");
    private final List<ItemComponent<?>> components = new ReferenceArrayList<>();

    public SelectionTab(SoulboundScreen screen) {
        super(screen);
    }

    @Override
    public void init() {
        this.components.clear();
        // A component is listed if it matches the screen's type and is unlocked. It is also listed
        // if it can consume the screen's stack while the screen is not yet soulbound.
        this.components.addAll(this.screen.capability.components().stream().filter(item -> (item.type().type() == this.screen.type && item.isUnlocked()) || (item.canConsume(this.screen.stack) && !this.screen.isSoulbound)).toList());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int posX, int posY, int mouseX, int mouseY, float partialTick) {
        int size = this.components.size();

        for (int i = 0; i < size; ++i) {
            ItemComponent<? extends ItemComponent<?>> item = this.components.get(i);
            int x = this.screen.placeWidgetX(64, 4, i, size);
            int y = this.screen.f_96544_ / 2 - 32;

            // The tint is set before the frame is drawn and reset to opaque white right after, so
            // the item icon and later drawing keep their own colours.
            if (item.active || item.isItemEquipped())
                guiGraphics.m_280246_(0.6f, 0.6f, 0.0f, 1.0f);
            // Selects the frame's texture row: 154 for locked entries while the screen is not
            // soulbound, and 128 otherwise.
            int yOffset = (!this.screen.isSoulbound && !item.isUnlocked()) ? 154 : 128;
            guiGraphics.m_280411_(WIDGETS, x, y, 64, 64, 26.0F, yOffset, 26, 26, 256, 256);
            guiGraphics.m_280246_(1.0f, 1.0f, 1.0f, 1.0f);
            ItemStack itemStack = new ItemStack(item.item());
            this.screen.renderItem(guiGraphics, itemStack, x + 23, y + 23, 32.0F);
            if (this.screen.isHovering(x, y, 64, 64, mouseX, mouseY)) {
                // The hover highlight is drawn only for entries that can still be selected,
                // matching the checks in mouseClicked.
                if (!item.active && !item.isItemEquipped()) {
                    guiGraphics.m_280637_(x, y, 64, 64, Color.WHITE.getRGB());
                }

                guiGraphics.m_280677_(this.screen.getMinecraft().f_91062_, Screen.m_280152_(this.screen.getMinecraft(), itemStack), itemStack.m_150921_(), mouseX, mouseY);
            }
        }

        // The heading is a fixed literal drawn at y 55, independent of the screen height.
        guiGraphics.m_280430_(this.screen.getMinecraft().f_91062_, Component.m_237113_("CHOOSE YOUR DESIRED FORM"), posX - 64, 55, Color.WHITE.getRGB());

    }

    @Override
    public Item icon() {
        return SBAItems.SOULBOUND_GREATSWORD.get();
    }

    @Override
    public Component title() {
        return Component.m_237115_("gui.soulboundarmory.selection");
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        int size = this.components.size();
        for (int i = 0; i < size; ++i) {
            ItemComponent<? extends ItemComponent<?>> item = this.components.get(i);
            int x = this.screen.placeWidgetX(64, 4, i, size);
            int y = this.screen.f_96544_ / 2 - 32;

            if (this.screen.isHovering(x, y, 64, 64, mouseX, mouseY) && !item.active && !item.isItemEquipped()) {
                // Only the first hovered, selectable entry is chosen, and setSoulbound(true) runs
                // only when the screen was not already soulbound.
                item.select(this.screen.slot);
                if (!this.screen.isSoulbound) {
                    this.screen.setSoulbound(true);
                }

                return true;
            }
        }
        return false;
    }
}

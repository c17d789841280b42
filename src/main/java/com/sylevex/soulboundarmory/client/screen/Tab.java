/*
 * Defines what each page of SoulboundScreen provides: init to prepare state, render around the
 * screen centre, a click handler, and an icon and title for its strip button.
 */
package com.sylevex.soulboundarmory.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;

public abstract class Tab {
    protected final SoulboundScreen screen;

    protected Tab(SoulboundScreen screen) {
        this.screen = screen;
    }

    public abstract void init();

    public abstract void render(GuiGraphics guiGraphics, int leftPos, int topPos, int mouseX, int mouseY, float partialTick);

    public abstract Item icon();

    public abstract Component title();

    /**
     * Returning true plays the click sound and stops the click from reaching the tab strip.
     */
    public abstract boolean mouseClicked(double pMouseX, double pMouseY, int pButton);
}

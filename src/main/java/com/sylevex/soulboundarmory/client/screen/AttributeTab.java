/*
 * Shows a soulbound item's screen attributes as rows with plus and minus buttons, and sends
 * one-point changes through NetworkManager. init rebuilds the row list from the item component.
 * render and mouseClicked both index that list and compute each row's y with the same placeWidgetY
 * call, so rows line up once init has run. Both decide the buttons the same way: plus needs
 * unspent attribute points and room below the maximum, and minus needs the statistic to be above
 * its minimum.
 */
package com.sylevex.soulboundarmory.client.screen;

import com.sylevex.soulboundarmory.CommonClass;
import com.sylevex.soulboundarmory.common.world.component.ItemComponent;
import com.sylevex.soulboundarmory.common.world.component.statistics.Statistic;
import com.sylevex.soulboundarmory.networking.NetworkManager;
import com.sylevex.soulboundarmory.util.ScreenUtil;

import it.unimi.dsi.fastutil.objects.ReferenceArrayList;

import java.awt.Color;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class AttributeTab extends Tab {
    protected static final ResourceLocation BUTTONS = CommonClass.customLocation("textures/gui/buttons.png");
    /**
     * Statistics in display order; the list is cleared and refilled on each init so reopening the
     * tab does not duplicate rows.
     */
    private final List<Statistic> attributes = ReferenceArrayList.of();

    public AttributeTab(SoulboundScreen screen) {
        super(screen);
    }

    @Override
    public void init() {
        this.attributes.clear();
        ItemComponent<? extends ItemComponent<?>> component = this.screen.item;
        // Each attribute type from screenAttributes is resolved to that component's own Statistic,
        // so the rows show the component's current values.
        this.attributes.addAll(component.screenAttributes().stream().map(component::statistic).toList());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int posX, int posY, int mouseX, int mouseY, float partialTick) {
        int size = this.attributes.size();
        Font font = this.screen.getMinecraft().f_91062_;
        for (int i = 0; i < size; ++i) {
            Statistic statistic = this.attributes.get(i);
            // placeWidgetY receives the font line height, the value 24, the row index and the row
            // count; mouseClicked repeats this exact call to find the same rows.
            int y = this.screen.placeWidgetY(font.f_92710_, 24, i, size);
            guiGraphics.m_280430_(font, statistic.type.tooltipWithoutArgs().m_7220_(this.screen.item.formatWithoutName(statistic.type)), posX - 96, y, Color.WHITE.getRGB());
            ScreenUtil.createPlusMinusButtons(this.screen, guiGraphics, posX, y, mouseX, mouseY, this.screen.item.attributePoints() > 0 && statistic.belowMax(), statistic.aboveMin());
        }
        int points = this.screen.item.attributePoints();
        if (points > 0) {
            // Uses the plural key with the count as argument when more than one point is left and
            // the singular key for exactly one. At zero no label is drawn.
            guiGraphics.m_280430_(font, points > 1 ? Component.m_237110_("gui.soulboundarmory.unspent_points", points) : Component.m_237115_("gui.soulboundarmory.unspent_point"), posX - 32, this.screen.f_96544_ / 2 - 75, Color.WHITE.getRGB());
        }

    }

    @Override
    public Item icon() {
        return Items.f_42146_;
    }

    @Override
    public Component title() {
        return Component.m_237115_("gui.soulboundarmory.attributes");
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        int size = this.attributes.size();
        Font font = this.screen.getMinecraft().f_91062_;
        for (int i = 0; i < size; ++i) {
            Statistic stat = this.attributes.get(i);
            // Button hit boxes are 20 by 20, placed 64 and 84 pixels right of the screen's
            // horizontal centre, starting 7 above the row's y.
            int plusX = this.screen.f_96543_ / 2 + 64;
            int minusX = this.screen.f_96543_ / 2 + 84;
            int y = this.screen.placeWidgetY(font.f_92710_, 24, i, size);

            // Only the first hovered, allowed button acts, and the method returns at once, so each
            // click sends at most one change of plus or minus one.
            if (this.screen.isHovering(plusX, y - 7, 20, 20, mouseX, mouseY) && this.screen.item.attributePoints() > 0 && stat.belowMax()) {
                NetworkManager.addAttribute(this.screen.item.type().id(), stat.type, 1);
                return true;
            } else if (this.screen.isHovering(minusX, y - 7, 20, 20, mouseX, mouseY) && stat.aboveMin()) {
                NetworkManager.addAttribute(this.screen.item.type().id(), stat.type, -1);
                return true;
            }
        }
        return false;
    }
}

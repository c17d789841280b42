/*
 * Lists the enchantments recorded on the screen's item with their levels and plus/minus buttons,
 * and sends add or remove requests through NetworkManager keyed by the enchantment's registry key.
 * init copies the keys of the item's enchantment map into a list. render and mouseClicked both
 * index that list and place rows with the same placeWidgetY call, using a value of 15. Plus is
 * usable whenever enchantment points remain, with no maximum checked here, and minus needs a level
 * above zero. getFullname builds the coloured name with an optional level suffix.
 */
package com.sylevex.soulboundarmory.client.screen;

import com.sylevex.soulboundarmory.networking.NetworkManager;
import com.sylevex.soulboundarmory.util.ScreenUtil;

import it.unimi.dsi.fastutil.objects.ReferenceArrayList;

import java.awt.Color;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentTab extends Tab {
    /**
     * A snapshot of the enchantment map's keys taken at init; its order follows that map's key-set
     * iteration.
     */
    private final List<Enchantment> enchantments = ReferenceArrayList.of();

    public EnchantmentTab(SoulboundScreen screen) {
        super(screen);
    }

    @Override
    public void init() {
        this.enchantments.clear();
        this.enchantments.addAll(this.screen.item.enchantments.keySet().stream().toList());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int posX, int posY, int mouseX, int mouseY, float partialTick) {
        int size = this.enchantments.size();
        Font font = this.screen.getMinecraft().f_91062_;

        for (int i = 0; i < size; ++i) {
            Enchantment enchantment = this.enchantments.get(i);
            // The level is read from the item on every frame rather than cached with the list.
            int level = this.screen.item.enchantment(enchantment);
            int y = this.screen.placeWidgetY(font.f_92710_, 15, i, size);
            guiGraphics.m_280430_(font, getFullname(enchantment, level), posX - 96, y, Color.GRAY.getRGB());
            boolean plusFlag = this.screen.item.enchantmentPoints() > 0;
            boolean minusFlag = level > 0;
            ScreenUtil.createPlusMinusButtons(this.screen, guiGraphics, posX, y, mouseX, mouseY, plusFlag, minusFlag);
        }

        int points = this.screen.item.enchantmentPoints();
        if (points > 0) {
            // Same singular/plural choice as the other tabs, but placed 35 pixels above the
            // screen's bottom edge.
            guiGraphics.m_280430_(font, points > 1 ? Component.m_237110_("gui.soulboundarmory.unspent_points", points) : Component.m_237115_("gui.soulboundarmory.unspent_point"), posX - 32, this.screen.f_96544_ - 35, Color.WHITE.getRGB());
        }

    }

    /**
     * The name is red when m_6589_ is true and gray otherwise. The level suffix is skipped only
     * when the level is 1 and m_6586_ also returns 1. Otherwise, levels of 1 or more append the
     * translated key enchantment.level.N (level 3 uses enchantment.level.3), and levels of 0 or
     * below append a literal N, each after CommonComponents.f_263701_.
     */
    public Component getFullname(Enchantment enchantment, int level) {
        MutableComponent component = Component.m_237115_(enchantment.m_44704_());
        if (enchantment.m_6589_()) {
            component.m_130940_(ChatFormatting.RED);
        } else {
            component.m_130940_(ChatFormatting.GRAY);
        }

        if (level != 1 || enchantment.m_6586_() != 1) {
            if (level >= 1) {
                component.m_7220_(CommonComponents.f_263701_).m_7220_(Component.m_237115_("enchantment.level." + level));
            } else {
                component.m_7220_(CommonComponents.f_263701_).m_7220_(Component.m_237113_("N"));
            }
        }

        return component;
    }

    @Override
    public Item icon() {
        return Items.f_42100_;
    }

    @Override
    public Component title() {
        return Component.m_237115_("gui.soulboundarmory.enchantments");
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        int size = this.enchantments.size();
        Font font = this.screen.getMinecraft().f_91062_;
        for (int i = 0; i < size; ++i) {
            Enchantment enchantment = this.enchantments.get(i);
            // The registry key identifies the enchantment in the request; it is looked up for
            // every row checked, not only the one clicked.
            ResourceLocation location = ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
            int plusX = this.screen.f_96543_ / 2 + 64;
            int minusX = this.screen.f_96543_ / 2 + 84;
            int y = this.screen.placeWidgetY(font.f_92710_, 15, i, size);

            // The hit boxes are 20 by 20 at 64 and 84 pixels right of centre, starting 7 above the
            // row. The first hovered, allowed button sends true to add or false to remove, then
            // ends the loop.
            if (this.screen.isHovering(plusX, y - 7, 20, 20, mouseX, mouseY) && this.screen.item.enchantmentPoints() > 0) {
                NetworkManager.enchant(this.screen.item.type().id(), location, true);
                return true;
            } else if (this.screen.isHovering(minusX, y - 7, 20, 20, mouseX, mouseY) && this.screen.item.enchantment(enchantment) > 0) {
                NetworkManager.enchant(this.screen.item.type().id(), location, false);
                return true;
            }
        }
        return false;
    }
}

/*
 * Draws the item's skills as a forest of trees, one per skill without dependencies, with each
 * skill's dependents placed side by side one row below it. Clicking a skill's icon upgrades it.
 * tierWidth and maxDepth size the forest so it is centred on screen, and renderTree walks each
 * tree recursively. renderTree writes each drawn skill's x and y into the Skill itself.
 * mouseClicked hit-tests against those stored coordinates, so clicks follow the layout of the last
 * render.
 */
package com.sylevex.soulboundarmory.client.screen;

import com.sylevex.soulboundarmory.common.world.skill.Skill;
import com.sylevex.soulboundarmory.common.world.skill.SkillInstance;

import it.unimi.dsi.fastutil.objects.ReferenceArrayList;

import java.awt.Color;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class SkillTab extends Tab {
    private static final ResourceLocation WIDGET = new ResourceLocation("textures/gui/advancements/widgets.png");
    private final List<Skill> baseSkills = ReferenceArrayList.of();
    private static final int GAP_X = 10;
    private static final int GAP_Y = 20;

    public SkillTab(SoulboundScreen screen) {
        super(screen);
    }

    @Override
    public void init() {
        this.baseSkills.clear();
        // Only root skills are kept here; dependents are reached through each skill's dependents()
        // while drawing.
        this.baseSkills.addAll(this.screen.item.skills().stream().map(skillInstance -> skillInstance.skill).filter(skill -> !skill.hasDependencies()).toList());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int posX, int posY, int mouseX, int mouseY, float partialTick) {
        renderSkillTree(guiGraphics, mouseX, mouseY);
        int points = this.screen.item.skillPoints();
        if (points > 0) {
            guiGraphics.m_280430_(this.screen.getMinecraft().f_91062_, points > 1 ? Component.m_237110_("gui.soulboundarmory.unspent_points", points) : Component.m_237115_("gui.soulboundarmory.unspent_point"), posX - 32, this.screen.f_96544_ / 2 - 75, Color.WHITE.getRGB());
        }

    }

    private void renderSkillTree(GuiGraphics pGuiGraphics, double mouseX, double mouseY) {
        int size = this.baseSkills.size();
        double[] widths = new double[size];
        double sumW = 0.0;
        for (int i = 0; i < size; i++) {
            widths[i] = tierWidth(baseSkills.get(i));
            sumW += widths[i];
        }
        // One GAP_X goes between neighbouring roots, so n roots add (n - 1) gaps.
        sumW += GAP_X * (size - 1);

        double startX = (this.screen.f_96543_ - sumW) / 2.0D;

        int maxDepth = 0;
        for (Skill skill : this.baseSkills) {
            maxDepth = Math.max(maxDepth, maxDepth(skill));
        }

        // Each tier is a 32-pixel icon and tiers are separated by GAP_Y; for example, maxDepth 2
        // gives 3 * 32 + 2 * 20 = 136.
        double totalH = (maxDepth + 1) * 32 + maxDepth * GAP_Y;
        double startY = (screen.f_96544_ - totalH) / 2.0D;

        // Draw each tree in the forest
        double cursor = startX;
        for (int i = 0; i < size; i++) {
            Skill skill = baseSkills.get(i);
            renderTree(pGuiGraphics, skill, cursor, startY, widths[i], mouseX, mouseY);
            cursor += widths[i] + GAP_X;
        }
    }

    private void renderTree(GuiGraphics guiGraphics, Skill skill, double x, double y, double spanW,  double mouseX, double mouseY) {
        // The 32-pixel icon is centred in the span reserved for this subtree; for example, span 84
        // at x 100 gives 100 + 26 = 126.
        skill.x = (int) Math.round(x + (spanW - 32) / 2.0D);
        skill.y = (int) Math.round(y);

        // Texture row 129 marks a skill the item has, and 155 a skill it lacks.
        int yOffset = this.screen.item.hasSkill(skill) ? 129 : 155;
        guiGraphics.m_280411_(WIDGET, skill.x, skill.y, 32, 32, 1.0f, yOffset, 24, 24, 256, 256);

        if (this.screen.isHovering(skill.x, skill.y, 32, 32, mouseX, mouseY)) {
            guiGraphics.m_280557_(this.screen.getMinecraft().f_91062_, skill.getName(), (int) mouseX, (int) mouseY);
        }

        if (skill.dependents().isEmpty()) return;

        // Draw the dependents side by side one row below
        double cursor = x;
        // Children start at the parent's left edge, and each takes its own tierWidth plus GAP_X.
        // They sit one tier lower, by an icon height plus GAP_Y.
        for (Skill dependent : skill.dependents()) {
            double width = tierWidth(dependent);
            renderTree(guiGraphics, dependent, cursor, y + 32 + GAP_Y, width, mouseX, mouseY);
            cursor += width + GAP_X;
        }
    }

    /**
     * A leaf needs 32. A parent needs the sum of its dependents' widths plus GAP_X per dependent,
     * never less than 32; for example, two leaf dependents give 32 + 32 + 2 * 10 = 84.
     */
    private double tierWidth(Skill skill) {
        if (skill.dependents().isEmpty()) return 32.0D;
        double width = 0.0D;
        for (Skill dependent : skill.dependents()) {
            width += tierWidth(dependent);
        }
        width += GAP_X * skill.dependents().size();
        return Math.max(32.0D, width);
    }

    /**
     * Counts the tiers below the skill: 0 for a leaf, otherwise one more than its deepest
     * dependent.
     */
    private int maxDepth(Skill skill) {
        if (skill.dependents().isEmpty()) return 0;
        int depth = 0;
        for (Skill dependent : skill.dependents()) {
            depth = Math.max(depth, maxDepth(dependent));
        }
        return 1 + depth;
    }

    @Override
    public Item icon() {
        return Items.f_42516_;
    }

    @Override
    public Component title() {
        return Component.m_237115_("gui.soulboundarmory.skills");
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Scans every skill instance, not only the roots, using the coordinates stored by the last
        // render. The first icon under the cursor is upgraded, and the click counts as handled
        // whatever upgrade does.
        for (SkillInstance instance : this.screen.item.skills()) {
            Skill skill = instance.skill;
            if (this.screen.isHovering(skill.x, skill.y, 32, 32, mouseX, mouseY)) {
                this.screen.item.upgrade(instance);
                return true;
            }
        }
        return false;
    }
}

/*
 * Client rendering tests. The first checks that a bound sword's tooltip ends with the component's
 * own lines, and that the last text drawn for the stack is its level. The second checks the skill
 * hover box's text and placement at two x positions.
 */
package com.sylevex.soulboundarmory.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sylevex.soulboundarmory.ModTest;
import com.sylevex.soulboundarmory.client.screen.SkillWidget;
import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.init.SBASkills;
import com.sylevex.soulboundarmory.common.world.skill.Skill;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ClientEventsTest extends ModTest {
    @Test
    void theTooltipShowsTheComponentsLinesAfterTheModifierHeaderAndTheExperienceBarTheLevel() {
        // Binds a sword in slot 0 with 15 experience; the server inventory reaches the client
        // stack that is read next.
        this.bind(SBAComponentTypes.SWORD, 0, 15);
        ItemStack stack = this.client.m_150109_().m_8020_(0);
        List<String> tooltip = Screen.m_280152_(Minecraft.m_91087_(), stack).stream().map(Component::getString).toList();
        // indexOf gives -1 when the header is missing and 0 when it comes first, so > 0 needs at
        // least one line before it.
        int header = tooltip.indexOf("When in Main Hand:");
        assertTrue(header > 0);
        assertEquals(this.client(SBAComponentTypes.SWORD).tooltip().stream().map(Component::getString).toList(), tooltip.subList(header + 1, tooltip.size()));
        // Fixed values: level 1 at 15 experience, and with no points spent, damage 4, speed 1.6
        // and a rate of 0.
        assertEquals(List.of("Level 1", " Attack damage: 4", " Attack speed: 1.6", " Critical hit rate: 0"), tooltip.subList(header + 1, tooltip.size()));
        GuiGraphics graphics = new GuiGraphics();
        graphics.m_280677_(Minecraft.m_91087_().f_91062_, List.of(), stack.m_150921_(), 0, 0);
        // The last text drawn for the stack is its level, "1".
        assertEquals("1", graphics.texts.get(graphics.texts.size() - 1));
    }

    @Test
    void theSkillWidgetDrawsTheTitleAndTheWrappedDescriptionInItsBoxFlippedLeftOnlyAtTheRightEdge() {
        Skill skill = SBASkills.SNEAK_RETURN.get();
        // At x 100 the title starts at x + 32. At 400 the box must flip left, so the title no
        // longer starts there.
        for (int x : new int[]{100, 400}) {
            skill.x = x;
            GuiGraphics graphics = new GuiGraphics();
            new SkillWidget(skill, Minecraft.m_91087_()).drawHover(graphics, skill, 0, 0, 0);
            assertEquals("Sneak Return", graphics.texts.get(0));
            assertTrue(graphics.texts.size() > 2);
            assertEquals("Sneak to call a thrown dagger back.", String.join(" ", graphics.texts.subList(1, graphics.texts.size())));
            assertEquals(x == 100, graphics.textXs.get(0) == x + 32);
            int[] box = graphics.boxes.get(0);
            for (int i = 1; i < graphics.texts.size(); i++) {
                // Every wrapped line must end at or before box[0] + box[2], the right edge of the
                // box.
                assertTrue(graphics.textXs.get(i) + Minecraft.m_91087_().f_91062_.width(graphics.texts.get(i)) <= box[0] + box[2]);
            }
        }
    }
}

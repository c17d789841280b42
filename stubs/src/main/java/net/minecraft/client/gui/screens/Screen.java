// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen.
package net.minecraft.client.gui.screens;

import java.text.DecimalFormat;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public abstract class Screen {
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_, f_96544_;

    /**
     * Title is dropped here; Minecraft's Screen keeps it.
     */
    protected Screen(Component title) {}

    public final void init(Minecraft mc, int width, int height) {
        f_96541_ = mc;
        f_96547_ = mc.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() {}
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {}
    public boolean m_6375_(double mouseX, double mouseY, int button) { return false; }
    public boolean m_7043_() { return true; }
    public Minecraft getMinecraft() { return f_96541_; }

    // Name, then per slot with modifiers: blank line, header, modifier lines; then ItemTooltipEvent.
    public static List<Component> m_280152_(Minecraft minecraft, ItemStack stack) {
        List<Component> lines = new ArrayList<>(List.of(stack.m_41611_()));
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            var modifiers = stack.m_41720_().m_7167_(slot);
            if (modifiers.isEmpty()) continue;
            lines.add(Component.m_237113_(""));
            lines.add(Component.m_237115_("item.modifiers." + slot.getName()).m_130940_(ChatFormatting.GRAY));
            modifiers.forEach((attribute, modifier) -> {
                int op = modifier.getOperation().ordinal();
                double v = modifier.getAmount() * (op == 0 ? 1 : 100);
                if (v != 0) lines.add(Component.m_237110_("attribute.modifier." + (v > 0 ? "plus." : "take.") + op, new DecimalFormat("#.##").format(Math.abs(v)),
                    Component.m_237115_(attribute.getDescriptionId())).m_130940_(v > 0 ? ChatFormatting.BLUE : ChatFormatting.RED));
            });
        }
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, minecraft.f_91074_, lines));
        return lines;
    }
}

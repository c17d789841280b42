// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

// Records every text it draws and its x, and each nine-sliced box; all else draws nothing.
public class GuiGraphics {
    public final List<String> texts = new ArrayList<>();
    public final List<Integer> textXs = new ArrayList<>();
    public final List<int[]> boxes = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();

    private int text(Font font, String text, int x) {
        texts.add(text);
        textXs.add(x);
        return x + font.width(text);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { return text(font, text, x); }
    public int m_280430_(Font font, Component text, int x, int y, int color) { return text(font, text.getString(), x); }
    public int m_280648_(Font font, FormattedCharSequence text, int x, int y, int color) { return text(font, text.text(), x); }
    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) { return text(font, text.text(), x); }
    public void m_280557_(Font font, Component text, int x, int y) { text(font, text.getString(), x); }

    public void m_280677_(Font font, List<Component> lines, Optional<TooltipComponent> image, int x, int y) {
        // Records the lines but draws no box and adds no x to textXs; Minecraft's draws them in a
        // framed box.
        lines.forEach(line -> texts.add(line.getString()));
        image.ifPresent(i -> ClientTooltipComponent.create(i).m_183452_(font, x, y, this));
    }

    public PoseStack m_280168_() { return pose; }
    public MultiBufferSource.BufferSource m_280091_() { return buffers; }
    public void m_280262_() {}
    public void m_280246_(float r, float g, float b, float a) {}
    public void m_280637_(int x, int y, int w, int h, int color) {}
    public void m_280163_(ResourceLocation t, int x, int y, float u, float v, int w, int h, int tw, int th) {}
    public void m_280218_(ResourceLocation t, int x, int y, int u, int v, int w, int h) {}
    public void m_280260_(ResourceLocation t, int x, int y, int w, int h, int border, int uw, int vh, int u, int v) { boxes.add(new int[]{x, y, w, h}); }
    public void m_280411_(ResourceLocation t, int x, int y, int w, int h, float u, float v, int uw, int vh, int tw, int th) {}
}

// Stand-in for Minecraft's net.minecraft.network.chat.ComponentUtils.
package net.minecraft.network.chat;

public class ComponentUtils {
    // The component's own colour wins over the given style's.
    public static MutableComponent m_130750_(MutableComponent component, Style style) {
        return component.getStyle().color() != null ? component : component.setStyle(style);
    }
}

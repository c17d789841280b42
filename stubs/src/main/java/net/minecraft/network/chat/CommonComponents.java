// Stand-in for Minecraft's net.minecraft.network.chat.CommonComponents.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component f_263701_ = Component.m_237113_(" ");
}

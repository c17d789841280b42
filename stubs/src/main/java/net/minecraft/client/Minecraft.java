// Stand-in for Minecraft's net.minecraft.client.Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font f_91062_ = new Font();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    // The server end of the one connection.
    public ServerPlayer serverPlayer;
    /**
     * Fixed 427 by 240 here; Minecraft's size follows the actual display.
     */
    private final Window window = new Window(427, 240);
    private final RenderBuffers buffers = new RenderBuffers();
    private final ItemRenderer items = new ItemRenderer();
    private final SoundManager sounds = new SoundManager();
    public static Minecraft m_91087_() { return INSTANCE; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, window.m_85445_(), window.m_85446_());
    }

    public SoundManager m_91106_() { return sounds; }
    public Window m_91268_() { return window; }
    public RenderBuffers m_91269_() { return buffers; }
    public ItemRenderer m_91291_() { return items; }
}

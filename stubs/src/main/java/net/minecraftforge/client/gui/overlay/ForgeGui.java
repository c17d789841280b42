// Stand-in for Forge's net.minecraftforge.client.gui.overlay.ForgeGui.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;

public record ForgeGui(Minecraft getMinecraft) {}

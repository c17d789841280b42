// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu (the player inventory menu here).
package net.minecraft.world.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class AbstractContainerMenu {
    private final Player player;

    public AbstractContainerMenu(Player player) { this.player = player; }
    // The one connection: the server player's changed stacks are copied to the client player.
    public void m_38946_() {
        Minecraft mc = Minecraft.m_91087_();
        if (player != mc.serverPlayer || mc.f_91074_ == null) return;
        Inventory from = player.m_150109_(), to = mc.f_91074_.m_150109_();
        for (int i = 0; i < 41; i++) if (!ItemStack.matches(from.m_8020_(i), to.m_8020_(i))) to.m_6836_(i, from.m_8020_(i).m_41777_());
    }
}

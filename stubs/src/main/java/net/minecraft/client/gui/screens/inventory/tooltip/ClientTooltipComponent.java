// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.*;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;

public interface ClientTooltipComponent {
    int m_142103_();

    int m_142069_(Font font);
    default void m_183452_(Font font, int x, int y, GuiGraphics graphics) {}

    static ClientTooltipComponent create(TooltipComponent component) {
        // Unregistered types throw NullPointerException here, where Minecraft throws
        // IllegalArgumentException.
        return RegisterClientTooltipComponentFactoriesEvent.FACTORIES.get(component.getClass()).apply(component);
    }
}

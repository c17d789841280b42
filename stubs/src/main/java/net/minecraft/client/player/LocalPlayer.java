// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer (directly a Player; no AbstractClientPlayer).
package net.minecraft.client.player;

import java.util.UUID;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, UUID id) { super(level, id); }
}

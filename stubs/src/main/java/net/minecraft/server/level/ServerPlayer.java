// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, UUID id) { super(level, id); }
    public ServerLevel serverLevel() { return (ServerLevel) level; }
    public void m_8119_() { super.m_8119_(); f_36096_.m_38946_(); }
    public void restoreFrom(ServerPlayer old, boolean keepEverything) {
        if (keepEverything || level.m_46469_().m_46207_(GameRules.f_46133_)) m_150109_().replaceWith(old.m_150109_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(this, old, !keepEverything));
    }
}

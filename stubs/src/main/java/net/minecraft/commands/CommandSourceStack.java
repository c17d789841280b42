// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    final Entity entity;
    public final ServerLevel level;
    public final List<Component> messages = new ArrayList<>(); // feedback and failures, in order

    public CommandSourceStack(Entity entity, ServerLevel level) { this.entity = entity; this.level = level; }

    public Entity getEntity() { return entity; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw new CommandSyntaxException(Component.m_237115_("permissions.requires.player").getString());
    }

    /**
     * Ignores broadcastToAdmins and only stores the message; Minecraft sends it and can relay it
     * to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) { messages.add(message.get()); }
    public void m_81352_(Component message) { messages.add(message); }
}

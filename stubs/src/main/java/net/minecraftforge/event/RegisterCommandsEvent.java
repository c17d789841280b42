// Stand-in for Forge's net.minecraftforge.event.RegisterCommandsEvent.
package net.minecraftforge.event;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.*;

public class RegisterCommandsEvent extends net.minecraftforge.eventbus.api.Event {
    final CommandDispatcher<CommandSourceStack> dispatcher;
    final CommandBuildContext context;

    public RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> d, CommandBuildContext c) { dispatcher = d; context = c; }

    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
    public CommandBuildContext getBuildContext() { return context; }
}

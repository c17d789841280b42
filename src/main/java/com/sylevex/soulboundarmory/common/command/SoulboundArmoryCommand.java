/*
 * Registers a command that changes one statistic of the soulbound item in the executing player's
 * main hand, either by adding to it or by overwriting it. Both branches share one argument chain
 * built by statistic. That chain parses a statistic name and an integer amount, runs the chosen
 * Operation on the matching ItemComponent, and then reports the statistic's new value.
 */
package com.sylevex.soulboundarmory.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.sylevex.soulboundarmory.common.world.component.ItemComponent;
import com.sylevex.soulboundarmory.common.world.component.statistics.StatisticType;

import java.util.Optional;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/**
 * /soulboundarmory add|set &lt;statistic&gt; &lt;amount&gt; changes a statistic of the soulbound item in the
 * executing player's main hand.
 */
public class SoulboundArmoryCommand {
    /**
     * The two branches differ only in the Operation passed, ItemComponent::add or
     * ItemComponent::set, and in the name that picks the feedback message.
     */
    public SoulboundArmoryCommand(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context) {
        dispatcher.register(Commands.m_82127_("soulboundarmory")
                .then(Commands.m_82127_("add").then(statistic("add", ItemComponent::add)))
                .then(Commands.m_82127_("set").then(statistic("set", ItemComponent::set))));
    }

    /**
     * name completes the feedback key, command.soulboundarmory.add or command.soulboundarmory.set.
     * The executor returns 1 on success and 0 after it reports an error.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> statistic(String name, Operation operation) {
        return Commands.m_82129_("statistic", StringArgumentType.word()).then(Commands.m_82129_("amount", IntegerArgumentType.integer()).executes(context -> {
            CommandSourceStack source = context.getSource();
            String statisticName = StringArgumentType.getString(context, "statistic");
            StatisticType type = StatisticType.byName(statisticName);
            Optional<ItemComponent<?>> component = ItemComponent.fromMainHand(source.m_81375_());
            // An unknown statistic is reported before a missing item, so when both are wrong the
            // player sees only the statistic error.
            if (type == null) {
                source.m_81352_(Component.m_237110_("command.soulboundarmory.unknown_statistic", statisticName));
                return 0;
            }
            if (component.isEmpty()) {
                source.m_81352_(Component.m_237115_("command.soulboundarmory.no_item"));
                return 0;
            }
            // The integer amount widens to the double that Operation takes. For XP, add or set can
            // level the item up, so the message below reads the value left afterwards. For
            // example, setting XP to 25 at level 0 takes 10 for the level-up and shows 15.
            operation.apply(component.get(), type, IntegerArgumentType.getInteger(context, "amount"));
            source.m_288197_(() -> Component.m_237110_("command.soulboundarmory." + name, statisticName, component.get().statistic(type).value), false);
            return 1;
        }));
    }

    /**
     * Its signature matches ItemComponent's add and set, which is what lets the method references
     * fit.
     */
    private interface Operation {
        void apply(ItemComponent<?> component, StatisticType type, double amount);
    }
}

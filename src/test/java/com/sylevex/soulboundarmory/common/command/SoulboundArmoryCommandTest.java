/*
 * Runs the soulboundarmory command as the server player through Main.COMMANDS and checks both the
 * returned count and the first message sent to the command source.
 */
package com.sylevex.soulboundarmory.common.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sylevex.soulboundarmory.ModTest;
import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;

import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class SoulboundArmoryCommandTest extends ModTest {
    /**
     * Asserts the count the command returns, which is 1 on success and 0 on failure in these
     * cases, then returns the text of the first message.
     */
    private String run(String command, int result) throws Exception {
        CommandSourceStack source = new CommandSourceStack(this.player, Main.serverLevel);
        assertEquals(result, Main.COMMANDS.execute(command, source));
        return source.messages.get(0).getString();
    }

    @Test
    void addAndSetChangeTheHeldItemsStatisticAndOtherwiseFail() throws Exception {
        this.bind(SBAComponentTypes.SWORD, 0, 0);
        // Adding 500 xp leaves the sword at level 9, and the reply reports the xp as 50.0.
        assertEquals("Added to xp: now 50.0", this.run("soulboundarmory add xp 500", 1));
        assertEquals(9, this.client(SBAComponentTypes.SWORD).level());
        this.run("soulboundarmory set level 3", 1);
        assertEquals(3, this.client(SBAComponentTypes.SWORD).level());
        // A name that is not a statistic fails with count 0.
        assertEquals("Unknown statistic: speed", this.run("soulboundarmory add speed 1", 0));
        this.give(0, Items.STICK);
        // Once slot 0 holds a stick, set fails because no soulbound item is held.
        assertEquals("You are not holding a soulbound item", this.run("soulboundarmory set xp 1", 0));
    }
}

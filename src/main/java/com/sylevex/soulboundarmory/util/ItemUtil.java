package com.sylevex.soulboundarmory.util;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.stream.Stream;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemUtil {

    /**
     * Covers only the main items; stacks() also adds the armor.
     */
    public static Stream<ItemStack> inventory(Player player) {
        return player.m_150109_().f_35974_.stream();
    }

    public static Stream<ItemStack> handStacks(Entity entity) {
        return Util.stream(entity.m_6167_());
    }

    public static Stream<ItemStack> armorStacks(Entity entity) {
        return Util.stream(entity.m_6168_());
    }

    /**
     * The main items come first, then the armor; toList() copies both at call time.
     */
    public static Stream<ItemStack> stacks(Player player) {
        Inventory inventory = player.m_150109_();
        return Util.stream(ImmutableList.of(inventory.f_35974_, inventory.f_35975_).stream().flatMap(Collection::stream).toList());
    }
}

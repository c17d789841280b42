// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
    public final List<ItemStack> f_35974_ = slots(36), f_35975_ = slots(4), offhand = slots(1);
    private final List<List<ItemStack>> compartments = List.of(f_35974_, f_35975_, offhand);
    public int f_35977_;

    private static List<ItemStack> slots(int n) { return Arrays.asList(Collections.nCopies(n, ItemStack.f_41583_).toArray(new ItemStack[0])); }
    public ItemStack getSelected() { return f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }
    public int m_6643_() { return 41; }
    public ItemStack m_8020_(int slot) { return slot < 36 ? f_35974_.get(slot) : slot < 40 ? f_35975_.get(slot - 36) : offhand.get(0); }
    public void m_6836_(int slot, ItemStack stack) {
        if (slot < 36) f_35974_.set(slot, stack);
        else if (slot < 40) f_35975_.set(slot - 36, stack);
        else offhand.set(0, stack);
    }
    // As in vanilla, the slot gets a copy and the given stack is emptied.
    public boolean m_36054_(ItemStack stack) {
        // Fills only an empty main slot; unlike the real inventory it never merges into a matching
        // stack.
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            if (!f_35974_.get(i).m_41619_()) continue;
            f_35974_.set(i, stack.m_41777_());
            stack.setCount(0);
            return true;
        }
        return false;
    }
    public void m_36057_(ItemStack stack) {
        for (int i = 0; i < 41; i++) if (m_8020_(i) == stack) { m_6836_(i, ItemStack.f_41583_); return; }
    }
    public int m_36030_(ItemStack stack) {
        for (int i = 0; i < 36; i++) if (!f_35974_.get(i).m_41619_() && ItemStack.isSameItemSameTags(stack, f_35974_.get(i))) return i;
        return -1;
    }
    public boolean m_18949_(Set<Item> items) { return compartments.stream().flatMap(List::stream).anyMatch(s -> !s.m_41619_() && items.contains(s.m_41720_())); }
    public void replaceWith(Inventory other) { for (int i = 0; i < 41; i++) m_6836_(i, other.m_8020_(i)); f_35977_ = other.f_35977_; }
}

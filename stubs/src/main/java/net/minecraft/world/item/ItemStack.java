// Stand-in for Minecraft's net.minecraft.world.item.ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }
    public static ItemStack of(CompoundTag t) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(t.getString("id"))), t.getByte("Count"));
        if (t.contains("tag")) stack.tag = t.m_128469_("tag").copy();
        return stack;
    }
    public CompoundTag save(CompoundTag t) {
        t.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        t.putByte("Count", (byte) count);
        if (tag != null) t.put("tag", tag.copy());
        return t;
    }
    public boolean m_41619_() { return item == null || item == Items.AIR || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public boolean m_150930_(Item item) { return m_41720_() == item; }
    public int getCount() { return m_41619_() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void shrink(int n) { count -= n; }
    public ItemStack m_41777_() {
        ItemStack stack = m_41619_() ? f_41583_ : new ItemStack(item, count);
        if (tag != null && stack != f_41583_) stack.tag = tag.copy();
        return stack;
    }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag getOrCreateTag() { return tag == null ? tag = new CompoundTag() : tag; }
    public void setTag(CompoundTag tag) { this.tag = tag; }
    /**
     * Ignores any custom name in the display tag, which Minecraft's hover name would show.
     */
    public Component m_41611_() { return Component.m_237115_(m_41720_().getDescriptionId()); }
    public Optional<TooltipComponent> m_150921_() { return m_41720_().m_142422_(this); }
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public ListTag getEnchantmentTags() { return tag == null ? new ListTag() : tag.getList("Enchantments", Tag.TAG_COMPOUND); }
    public boolean m_41790_() { return !getEnchantmentTags().isEmpty(); }
    /**
     * Replaces an existing level of the same enchantment and drops unregistered ids, whereas
     * Minecraft appends a new list entry.
     */
    public void enchant(Enchantment enchantment, int level) {
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.getEnchantments(this);
        enchantments.put(enchantment, level);
        EnchantmentHelper.m_44865_(enchantments, this);
    }
    public boolean m_41735_(BlockState state) { return m_41720_().isCorrectToolForDrops(state); }
    /**
     * Calls the item directly, without Minecraft's adventure-mode check or used-item statistic.
     */
    public InteractionResult useOn(UseOnContext context) { return m_41720_().m_6225_(context); }
    public int getUseDuration() { return m_41720_().m_8105_(this); }
    public void onStopUsing(LivingEntity entity, int count) { m_41720_().onStopUsing(this, entity, count); }
    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()); }
    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return isSameItem(a, b) && (a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag)); }
    public static boolean matches(ItemStack a, ItemStack b) { return a.getCount() == b.getCount() && isSameItemSameTags(a, b); }
    public String toString() { return getCount() + " " + m_41720_(); }
}

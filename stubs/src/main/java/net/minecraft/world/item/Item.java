// Stand-in for Minecraft's net.minecraft.world.item.Item.
package net.minecraft.world.item;

import com.google.common.collect.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF"), f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    private final int maxDamage;

    public Item(Properties properties) { maxDamage = properties.maxDamage; }
    public Item asItem() { return this; }
    public String getDescriptionId() { return "item." + String.valueOf(ForgeRegistries.ITEMS.getKey(this)).replace(':', '.'); }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }
    public int m_8105_(ItemStack stack) { return 0; }
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }
    public Optional<TooltipComponent> m_142422_(ItemStack stack) { return Optional.empty(); }
    public void onStopUsing(ItemStack stack, LivingEntity entity, int count) {}
    /**
     * Tools here report no actions either, whereas in Forge axes, shovels, hoes and swords report
     * their default tool actions.
     */
    public boolean canPerformAction(ItemStack stack, ToolAction action) { return false; }
    public boolean isCorrectToolForDrops(BlockState state) { return false; }
    public int getMaxDamage() { return maxDamage; }
    public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        private int maxDamage;

        public Properties durability(int maxDamage) { this.maxDamage = maxDamage; return this; }
    }
}

// Stand-in for Minecraft's net.minecraft.world.item.Items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * The enchanting table and anvil are plain items here, not block items that place blocks as in
     * Minecraft.
     */
    public static final Item AIR = register("air", new Item(p())), STICK = register("stick", new Item(p())), f_42516_ = register("paper", new Item(p())),
            f_42100_ = register("enchanting_table", new Item(p())), f_42146_ = register("anvil", new Item(p())),
            f_42420_ = register("wooden_sword", new SwordItem(Tiers.WOOD, 3, -2.4F, p())), IRON_SWORD = register("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, p())),
            f_42422_ = register("wooden_pickaxe", new PickaxeItem(Tiers.WOOD, 1, -2.8F, p())),
            DIAMOND_PICKAXE = register("diamond_pickaxe", new PickaxeItem(Tiers.DIAMOND, 1, -2.8F, p())),
            f_42407_ = register("leather_helmet", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.HELMET, p()));

    private static Item.Properties p() { return new Item.Properties(); }
    private static Item register(String id, Item item) { ForgeRegistries.ITEMS.register(new ResourceLocation(id), item); return item; }
}

/*
 * Registers the soulbound weapons, tools and armor pieces, and creates the custom tiers the tools
 * use. Weapons use the iron tier, tools use BASE, which tier derives from the wooden tier, and
 * each armor piece is built from its ArmorItem type alone. tier caches each new tier in materials
 * by base tier and block tag, so repeated calls with the same base return the same tier and
 * register it only once.
 */
package com.sylevex.soulboundarmory.common.init;

import com.sylevex.soulboundarmory.CommonClass;
import com.sylevex.soulboundarmory.Constants;
import com.sylevex.soulboundarmory.common.item.armor.SoulboundArmorItem;
import com.sylevex.soulboundarmory.common.item.tool.SoulboundAxeItem;
import com.sylevex.soulboundarmory.common.item.tool.SoulboundHoeItem;
import com.sylevex.soulboundarmory.common.item.tool.SoulboundPickaxeItem;
import com.sylevex.soulboundarmory.common.item.tool.SoulboundShovelItem;
import com.sylevex.soulboundarmory.common.item.weapon.SoulboundBigSwordItem;
import com.sylevex.soulboundarmory.common.item.weapon.SoulboundDaggerItem;
import com.sylevex.soulboundarmory.common.item.weapon.SoulboundGreatSwordItem;
import com.sylevex.soulboundarmory.common.item.weapon.SoulboundSwordItem;
import com.sylevex.soulboundarmory.mixin.TierSortingRegistryMixin;

import it.unimi.dsi.fastutil.objects.Reference2ReferenceOpenHashMap;

import java.util.List;
import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.TierSortingRegistry;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SBAItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, Constants.MOD_ID);

    /**
     * Two-level cache keyed by identity, first base tier then its tag; it is declared above BASE
     * so it already exists when static initialization runs tier(Tiers.WOOD), and declared below it
     * would still be null.
     */
    private static final Reference2ReferenceOpenHashMap<Tier, Map<TagKey<Block>, Tier>> materials = new Reference2ReferenceOpenHashMap<>();

    /**
     * Built while the class loads, before any item supplier runs, so the tool suppliers below can
     * read it.
     */
    public static final Tier BASE = tier(Tiers.WOOD);

    public static final RegistryObject<SoulboundDaggerItem> SOULBOUND_DAGGER = ITEMS.register("soulbound_dagger", () -> new SoulboundDaggerItem(Tiers.IRON, 2, 2, -1));
    public static final RegistryObject<SoulboundSwordItem> SOULBOUND_SWORD = ITEMS.register("soulbound_sword", () -> new SoulboundSwordItem(Tiers.IRON, 3, -2.4f, 0));
    public static final RegistryObject<SoulboundBigSwordItem> SOULBOUND_BIG_SWORD = ITEMS.register("soulbound_big_sword", () -> new SoulboundBigSwordItem(Tiers.IRON, 4, 1, 3));
    public static final RegistryObject<SoulboundGreatSwordItem> SOULBOUND_GREATSWORD = ITEMS.register("soulbound_greatsword", () -> new SoulboundGreatSwordItem(Tiers.IRON, 5, -3.2f, 3));

    public static final RegistryObject<SoulboundPickaxeItem> SOULBOUND_PICKAXE = ITEMS.register("soulbound_pickaxe", () -> new SoulboundPickaxeItem(BASE, 0, -2.4f));
    public static final RegistryObject<SoulboundAxeItem> SOULBOUND_AXE = ITEMS.register("soulbound_axe", () -> new SoulboundAxeItem(BASE, 0, -3.2f));
    public static final RegistryObject<SoulboundShovelItem> SOULBOUND_SHOVEL = ITEMS.register("soulbound_shovel", () -> new SoulboundShovelItem(BASE, 0, -3f));
    public static final RegistryObject<SoulboundHoeItem> SOULBOUND_HOE = ITEMS.register("soulbound_hoe", () -> new SoulboundHoeItem(BASE, 0, -3f));

    public static final RegistryObject<SoulboundArmorItem> SOULBOUND_HELMET = ITEMS.register("soulbound_helmet", () -> new SoulboundArmorItem(ArmorItem.Type.HELMET));
    public static final RegistryObject<SoulboundArmorItem> SOULBOUND_CHESTPLATE = ITEMS.register("soulbound_chestplate", () -> new SoulboundArmorItem(ArmorItem.Type.CHESTPLATE));
    public static final RegistryObject<SoulboundArmorItem> SOULBOUND_LEGGINGS = ITEMS.register("soulbound_leggings", () -> new SoulboundArmorItem(ArmorItem.Type.LEGGINGS));
    public static final RegistryObject<SoulboundArmorItem> SOULBOUND_BOOTS = ITEMS.register("soulbound_boots", () -> new SoulboundArmorItem(ArmorItem.Type.BOOTS));

    // Registers, once per tier and tag, a tier of the same mining level sorted right after the given one
    public static synchronized Tier tier(Tier previous) {
        // synchronized guards the fastutil maps, which are not thread-safe, so concurrent calls
        // cannot register the same tier twice.
        return materials.computeIfAbsent(previous, m -> new Reference2ReferenceOpenHashMap<>()).computeIfAbsent(previous.getTag(), tag -> {
            // The new tier keeps the previous tier's m_6604_ value and tag, with fixed 0, 1.5f, 0
            // and 0 for the other values and a supplier of null; its name reuses the previous
            // tier's path when that tier is in the sorted list, and "base" otherwise.
            Tier material = TierSortingRegistry.registerTier(
                    new ForgeTier(previous.m_6604_(), 0, 1.5f, 0, 0, tag, () -> null),
                    CommonClass.customLocation(TierSortingRegistry.getSortedTiers().contains(previous) ? TierSortingRegistry.getName(previous).m_179910_() : "base"),
                    List.of(previous),
                    List.of());
            // Item tiers are recalculated right after each registration, so the new tier is part
            // of the order before it is returned.
            TierSortingRegistryMixin.invokeRecalculateItemTiers();
            return material;
        });
    }

    /**
     * Must be called with the mod event bus, or none of the items above are registered.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}

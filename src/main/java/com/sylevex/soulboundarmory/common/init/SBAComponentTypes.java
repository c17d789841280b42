/*
 * Creates a custom Forge registry of ItemComponentType and registers twelve entries in it: four
 * weapon, four tool and four armor types. Each entry ties a name to its soulbound item from
 * SBAItems, a supplier of a vanilla item and a ComponentType group. DeferredRegister builds the
 * entries lazily, so register must be called with the mod event bus before the registry or any
 * RegistryObject here is read.
 */
package com.sylevex.soulboundarmory.common.init;

import com.sylevex.soulboundarmory.CommonClass;
import com.sylevex.soulboundarmory.Constants;
import com.sylevex.soulboundarmory.common.world.component.ComponentType;
import com.sylevex.soulboundarmory.common.world.component.ItemComponentType;
import com.sylevex.soulboundarmory.common.world.component.item.armor.BootsComponent;
import com.sylevex.soulboundarmory.common.world.component.item.armor.ChestplateComponent;
import com.sylevex.soulboundarmory.common.world.component.item.armor.HelmetComponent;
import com.sylevex.soulboundarmory.common.world.component.item.armor.LeggingsComponent;
import com.sylevex.soulboundarmory.common.world.component.item.tool.AxeComponent;
import com.sylevex.soulboundarmory.common.world.component.item.tool.HoeComponent;
import com.sylevex.soulboundarmory.common.world.component.item.tool.PickaxeComponent;
import com.sylevex.soulboundarmory.common.world.component.item.tool.ShovelComponent;
import com.sylevex.soulboundarmory.common.world.component.item.weapon.BigSwordComponent;
import com.sylevex.soulboundarmory.common.world.component.item.weapon.DaggerComponent;
import com.sylevex.soulboundarmory.common.world.component.item.weapon.GreatswordComponent;
import com.sylevex.soulboundarmory.common.world.component.item.weapon.SwordComponent;

import java.util.function.Supplier;

import net.minecraft.world.item.Items;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryBuilder;
import net.minecraftforge.registries.RegistryObject;

public class SBAComponentTypes {
    /**
     * The registry key is made by CommonClass.customLocation, not taken from a vanilla registry,
     * which is why makeRegistry below must create the registry itself.
     */
    public static final DeferredRegister<ItemComponentType<?>> COMPONENT_TYPES = DeferredRegister.create(CommonClass.customLocation("component_type"), Constants.MOD_ID);
    /**
     * This is a supplier; call get only after the registry has been created during registration.
     */
    public static final Supplier<IForgeRegistry<ItemComponentType<?>>> REGISTRY = COMPONENT_TYPES.makeRegistry(RegistryBuilder::new);

    /**
     * Weapons are made from the wooden sword, tools from the wooden pickaxe and armor from the
     * leather helmet. These are supplied lazily, so they are read only when needed. SWORD also
     * serves the greatsword shield check in CommonEvents.
     */
    public static final RegistryObject<ItemComponentType<SwordComponent>> SWORD = COMPONENT_TYPES.register("sword", () -> new ItemComponentType<>("sword", SBAItems.SOULBOUND_SWORD, () -> Items.f_42420_, ComponentType.WEAPON));
    /**
     * As in every entry, the first string given to ItemComponentType repeats the registry path, so
     * both must change together when renaming.
     */
    public static final RegistryObject<ItemComponentType<DaggerComponent>> DAGGER = COMPONENT_TYPES.register("dagger", () -> new ItemComponentType<>("dagger", SBAItems.SOULBOUND_DAGGER, () -> Items.f_42420_, ComponentType.WEAPON));
    public static final RegistryObject<ItemComponentType<GreatswordComponent>> GREATSWORD = COMPONENT_TYPES.register("greatsword", () -> new ItemComponentType<>("greatsword", SBAItems.SOULBOUND_GREATSWORD, () -> Items.f_42420_, ComponentType.WEAPON));
    public static final RegistryObject<ItemComponentType<BigSwordComponent>> BIG_SWORD = COMPONENT_TYPES.register("big_sword", () -> new ItemComponentType<>("big_sword", SBAItems.SOULBOUND_BIG_SWORD, () -> Items.f_42420_, ComponentType.WEAPON));

    /**
     * Tool types share one vanilla item supplier and the TOOL group, just as the weapons share
     * theirs.
     */
    public static final RegistryObject<ItemComponentType<PickaxeComponent>> PICKAXE = COMPONENT_TYPES.register("pickaxe", () -> new ItemComponentType<>("pickaxe", SBAItems.SOULBOUND_PICKAXE, () -> Items.f_42422_, ComponentType.TOOL));
    public static final RegistryObject<ItemComponentType<AxeComponent>> AXE = COMPONENT_TYPES.register("axe", () -> new ItemComponentType<>("axe", SBAItems.SOULBOUND_AXE, () -> Items.f_42422_, ComponentType.TOOL));
    public static final RegistryObject<ItemComponentType<ShovelComponent>> SHOVEL = COMPONENT_TYPES.register("shovel", () -> new ItemComponentType<>("shovel", SBAItems.SOULBOUND_SHOVEL, () -> Items.f_42422_, ComponentType.TOOL));
    public static final RegistryObject<ItemComponentType<HoeComponent>> HOE = COMPONENT_TYPES.register("hoe", () -> new ItemComponentType<>("hoe", SBAItems.SOULBOUND_HOE, () -> Items.f_42422_, ComponentType.TOOL));

    /**
     * Armor types share one vanilla item supplier and the ARMOR group.
     */
    public static final RegistryObject<ItemComponentType<HelmetComponent>> HELMET = COMPONENT_TYPES.register("helmet", () -> new ItemComponentType<>("helmet", SBAItems.SOULBOUND_HELMET, () -> Items.f_42407_, ComponentType.ARMOR));
    public static final RegistryObject<ItemComponentType<ChestplateComponent>> CHESTPLATE = COMPONENT_TYPES.register("chestplate", () -> new ItemComponentType<>("chestplate", SBAItems.SOULBOUND_CHESTPLATE, () -> Items.f_42407_, ComponentType.ARMOR));
    public static final RegistryObject<ItemComponentType<LeggingsComponent>> LEGGINGS = COMPONENT_TYPES.register("leggings", () -> new ItemComponentType<>("leggings", SBAItems.SOULBOUND_LEGGINGS, () -> Items.f_42407_, ComponentType.ARMOR));
    public static final RegistryObject<ItemComponentType<BootsComponent>> BOOTS = COMPONENT_TYPES.register("boots", () -> new ItemComponentType<>("boots", SBAItems.SOULBOUND_BOOTS, () -> Items.f_42407_, ComponentType.ARMOR));

    /**
     * Attaches the deferred register to the given bus; without this call neither the registry nor
     * any entry is created.
     */
    public static void register(IEventBus eventBus) {
        COMPONENT_TYPES.register(eventBus);
    }
}

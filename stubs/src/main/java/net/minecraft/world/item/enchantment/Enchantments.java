// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    private static final Predicate<Item> WEAPON = SwordItem.class::isInstance, DIGGER = DiggerItem.class::isInstance, ARMOR = ArmorItem.class::isInstance;
    /**
     * Binding curse fits armor only here, whereas Minecraft's wearable category also takes elytra,
     * carved pumpkins and heads.
     */
    public static final Enchantment ALL_DAMAGE_PROTECTION = register("protection", ARMOR, 4, false), SHARPNESS = register("sharpness", WEAPON, 5, false),
            SMITE = register("smite", WEAPON, 5, false), KNOCKBACK = register("knockback", WEAPON, 2, false), FIRE_ASPECT = register("fire_aspect", WEAPON, 2, false),
            BLOCK_EFFICIENCY = register("efficiency", DIGGER, 5, false), SILK_TOUCH = register("silk_touch", DIGGER, 1, false),
            BLOCK_FORTUNE = register("fortune", DIGGER, 3, false), UNBREAKING = register("unbreaking", i -> i.getMaxDamage() > 0, 3, false),
            BINDING_CURSE = register("binding_curse", ARMOR, 1, true);

    private static Enchantment register(String id, Predicate<Item> category, int maxLevel, boolean curse) {
        Enchantment e = new Enchantment(category, maxLevel, curse);
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(id), e);
        return e;
    }
}

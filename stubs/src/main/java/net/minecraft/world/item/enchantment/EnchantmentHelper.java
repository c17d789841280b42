// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    public static Map<Enchantment, Integer> getEnchantments(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        // Reads only the Enchantments list, whereas Minecraft reads StoredEnchantments for
        // enchanted books.
        for (Tag t : stack.getEnchantmentTags()) {
            Enchantment e = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(((CompoundTag) t).getString("id")));
            // Keeps the level unclamped, whereas Minecraft clamps it to the range 0 to 255.
            if (e != null) map.put(e, ((CompoundTag) t).m_128451_("lvl"));
        }
        return map;
    }
    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        ListTag list = new ListTag();
        enchantments.forEach((e, level) -> {
            CompoundTag c = new CompoundTag();
            c.putString("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(e)));
            c.m_128405_("lvl", level);
            list.add(c);
        });
        if (!list.isEmpty()) stack.getOrCreateTag().put("Enchantments", list);
        else if (stack.m_41783_() != null) stack.m_41783_().remove("Enchantments");
    }
    public static int getItemEnchantmentLevel(Enchantment enchantment, ItemStack stack) { return getEnchantments(stack).getOrDefault(enchantment, 0); }
    public static float m_44833_(ItemStack stack, MobType type) {
        float bonus = 0;
        for (Map.Entry<Enchantment, Integer> e : getEnchantments(stack).entrySet()) bonus += e.getKey().getDamageBonus(e.getValue(), type);
        return bonus;
    }
    public static int m_44894_(LivingEntity entity) { return getItemEnchantmentLevel(Enchantments.KNOCKBACK, entity.m_21205_()); }
    public static int m_44914_(LivingEntity entity) { return getItemEnchantmentLevel(Enchantments.FIRE_ASPECT, entity.m_21205_()); }
    // None of the stand-in enchantments has a post-attack effect.
    public static void m_44823_(LivingEntity user, Entity target) {}
}

// Stand-in for Minecraft's net.minecraft.server.Bootstrap.
package net.minecraft.server;

import java.util.List;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;

public class Bootstrap {
    // Touching a field of each class runs its static initialiser, which fills the Forge registries.
    public static void bootStrap() { List.of(Items.AIR, Enchantments.SHARPNESS, EntityType.PLAYER, Attributes.MAX_HEALTH); }
}

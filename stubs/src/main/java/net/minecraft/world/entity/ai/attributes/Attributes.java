// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Attributes {
    /**
     * Unclamped; Minecraft's ranged attributes clamp values.
     */
    public static final Attribute f_22281_ = register("attack_damage", 1), f_22283_ = register("attack_speed", 4), MAX_HEALTH = register("max_health", 20);

    private static Attribute register(String name, double defaultValue) {
        Attribute a = new Attribute("attribute.name.generic." + name, defaultValue);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("generic." + name), a);
        return a;
    }
}

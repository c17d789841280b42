// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;

public interface DamageTypes {
    ResourceKey<DamageType> GENERIC = key("generic"), FALL = key("fall"), ON_FIRE = key("on_fire"), LIGHTNING_BOLT = key("lightning_bolt"), PLAYER_ATTACK = key("player_attack"),
            MOB_ATTACK = key("mob_attack"), ARROW = key("arrow"), EXPLOSION = key("explosion"), PLAYER_EXPLOSION = key("player_explosion"),
            f_268534_ = key("thorns"); // unidentified in SRG.md; stands for thorns here

    private static ResourceKey<DamageType> key(String id) { return ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("damage_type")), new ResourceLocation(id)); }
}

// Stand-in for Forge's net.minecraftforge.common.ForgeMod.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.*;

public class ForgeMod {
    private static final ResourceLocation REACH = new ResourceLocation("forge", "entity_reach");
    public static final RegistryObject<Attribute> ENTITY_REACH = RegistryObject.create(REACH, ForgeRegistries.ATTRIBUTES);

    static { ForgeRegistries.ATTRIBUTES.register(REACH, new Attribute("forge.entity_reach", 3.0)); }
}

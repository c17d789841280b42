// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTabs.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.resources.*;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks"), f_256869_ = key("tools_and_utilities"), f_256797_ = key("combat"), INGREDIENTS = key("ingredients");
    public static final List<ResourceKey<CreativeModeTab>> KEYS = List.of(BUILDING_BLOCKS, f_256869_, f_256797_, INGREDIENTS);

    private static ResourceKey<CreativeModeTab> key(String id) { return ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("creative_mode_tab")), new ResourceLocation(id)); }
}

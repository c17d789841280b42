/*
 * Declares one common-side boolean setting, false by default, and builds the spec from it.
 */
package com.sylevex.soulboundarmory;

import net.minecraftforge.common.ForgeConfigSpec;

public class ConfigHandler {
    public static final ForgeConfigSpec.Builder COMMON_BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec COMMON_CONFIG;

    public static final ForgeConfigSpec.BooleanValue RESTORE_ITEM;

    static {
        RESTORE_ITEM = COMMON_BUILDER.define("soulboundarmory.config.restore_item", false);

        // Building must come after every define in this static block, since the finished spec is
        // what gets registered.
        COMMON_CONFIG = COMMON_BUILDER.build();
    }

}

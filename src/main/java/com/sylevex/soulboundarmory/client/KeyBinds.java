/*
 * Defines the menu key mapping, active only in-game, bound by default to key code 82 and listed
 * under the mod's own translation category.
 */
package com.sylevex.soulboundarmory.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyBinds {
    public static final String KEY_CATEGORY_SA = "key.categories.soulboundarmory";
    public static final String KEY_OPEN_MENU = "key.soulboundarmory.menu";

    public static final KeyMapping OPEN_MENU = new KeyMapping(KEY_OPEN_MENU, KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, 82, KEY_CATEGORY_SA);
}

// Stand-in for Forge's net.minecraftforge.common.ToolActions.
package net.minecraftforge.common;

import java.util.Set;

public class ToolActions {
    /**
     * Only three of Forge's actions exist here.
     */
    public static final ToolAction SWORD_DIG = ToolAction.get("sword_dig"), SWORD_SWEEP = ToolAction.get("sword_sweep"), SHIELD_BLOCK = ToolAction.get("shield_block");
    public static final Set<ToolAction> DEFAULT_SWORD_ACTIONS = Set.of(SWORD_DIG, SWORD_SWEEP), DEFAULT_SHIELD_ACTIONS = Set.of(SHIELD_BLOCK);
}

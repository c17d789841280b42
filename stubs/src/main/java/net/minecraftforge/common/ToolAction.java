// Stand-in for Forge's net.minecraftforge.common.ToolAction.
package net.minecraftforge.common;

public record ToolAction(String name) {
    /**
     * Equal by name only; Forge returns one shared instance per name.
     */
    public static ToolAction get(String name) { return new ToolAction(name); }
}

// Stand-in for Minecraft's net.minecraft.util.Mth.
package net.minecraft.util;

public class Mth {
    /**
     * Exact Math.sin; Minecraft's uses a lookup table.
     */
    public static float m_14031_(float f) { return (float) Math.sin(f); }
    public static float m_14089_(float f) { return (float) Math.cos(f); }
    public static float m_14154_(float f) { return Math.abs(f); }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
    public static int ceil(double d) { return (int) Math.ceil(d); }
}

// Stand-in for Minecraft's net.minecraft.world.level.GameRules (boolean rules only).
package net.minecraft.world.level;

import java.util.*;

public class GameRules {
    public static final Key<BooleanValue> f_46133_ = new Key<>("keepInventory");
    private final Map<Key<BooleanValue>, BooleanValue> rules = new HashMap<>();

    /**
     * Any key without a rule gets a new false rule, whereas Minecraft's rules carry their own
     * defaults.
     */
    public BooleanValue getRule(Key<BooleanValue> key) { return rules.computeIfAbsent(key, k -> new BooleanValue()); }
    public boolean m_46207_(Key<BooleanValue> key) { return getRule(key).value; }

    public record Key<T>(String id) {}

    public static class BooleanValue {
        private boolean value;

        public boolean get() { return value; }
        public void set(boolean value) { this.value = value; }
    }
}

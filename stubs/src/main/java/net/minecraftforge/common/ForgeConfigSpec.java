// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    public final Map<String, BooleanValue> values; // path -> value; printing it shows the current values

    ForgeConfigSpec(Map<String, BooleanValue> values) { this.values = Collections.unmodifiableMap(values); }

    public static class Builder {
        private final Map<String, BooleanValue> values = new LinkedHashMap<>();

        public BooleanValue define(String path, boolean defaultValue) { return values.computeIfAbsent(path, p -> new BooleanValue(defaultValue)); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(new LinkedHashMap<>(values)); }
    }

    public static class BooleanValue implements Supplier<Boolean> {
        private boolean value;

        BooleanValue(boolean value) { this.value = value; }

        /**
         * Gives the default at once; Forge throws until the config file has loaded.
         */
        public Boolean get() { return value; }
        public void set(Boolean value) { this.value = value; }
        public String toString() { return String.valueOf(value); }
    }
}

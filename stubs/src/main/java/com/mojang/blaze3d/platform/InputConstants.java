// Stand-in for Minecraft's com.mojang.blaze3d.platform.InputConstants.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        KEYSYM, MOUSE;

        /**
         * Makes a new Key on every call, unlike Minecraft, which caches one Key per code.
         */
        public Key getOrCreate(int code) { return new Key(this, code); }
    }

    public record Key(Type type, int value) {}
}

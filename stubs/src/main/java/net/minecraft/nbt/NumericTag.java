// Stand-in for Minecraft's net.minecraft.nbt.NumericTag (one class for the byte, int, long, float and double tags).
package net.minecraft.nbt;

import java.io.*;

public final class NumericTag implements Tag {
    private final byte id;
    private final Number value;

    public NumericTag(byte id, Number value) { this.id = id; this.value = value; }
    public byte getId() { return id; }
    public Number getAsNumber() { return value; }
    public Tag copy() { return this; }
    public void write(DataOutput out) throws IOException {
        switch (id) {
            case TAG_BYTE -> out.writeByte(value.intValue());
            case TAG_INT -> out.writeInt(value.intValue());
            case TAG_LONG -> out.writeLong(value.longValue());
            case TAG_FLOAT -> out.writeFloat(value.floatValue());
            default -> out.writeDouble(value.doubleValue());
        }
    }
    public boolean equals(Object o) { return o instanceof NumericTag n && n.id == id && n.value.equals(value); }
    public int hashCode() { return value.hashCode(); }
    /**
     * Prints the bare number; Minecraft's tags print SNBT, with suffixes such as b, L, f and d.
     */
    public String toString() { return value.toString(); }
}

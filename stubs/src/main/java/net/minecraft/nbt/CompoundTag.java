// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag (map-backed; a UUID is kept as its string).
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class CompoundTag extends LinkedHashMap<String, Tag> implements Tag {
    public byte getId() { return TAG_COMPOUND; }
    public Set<String> getAllKeys() { return keySet(); }
    public Tag m_128365_(String key, Tag tag) { return put(key, tag); }
    public Tag m_128423_(String key) { return get(key); }
    public boolean contains(String key) { return containsKey(key); }
    public boolean contains(String key, int type) {
        Tag t = get(key);
        return t != null && (t.getId() == type || type == TAG_ANY_NUMERIC && t instanceof NumericTag);
    }
    private void put(String key, byte id, Number v) { put(key, new NumericTag(id, v)); }
    public void putByte(String key, byte v) { put(key, TAG_BYTE, v); }
    public void m_128379_(String key, boolean v) { put(key, TAG_BYTE, (byte) (v ? 1 : 0)); }
    public void m_128405_(String key, int v) { put(key, TAG_INT, v); }
    public void putLong(String key, long v) { put(key, TAG_LONG, v); }
    public void putFloat(String key, float v) { put(key, TAG_FLOAT, v); }
    public void m_128347_(String key, double v) { put(key, TAG_DOUBLE, v); }
    public void putString(String key, String v) { put(key, StringTag.valueOf(v)); }
    /**
     * Minecraft writes a UUID as an int array of four, so the two formats do not read each other's
     * UUIDs.
     */
    public void m_128362_(String key, UUID id) { putString(key, id.toString()); }
    public UUID m_128342_(String key) { return UUID.fromString(getString(key)); }
    /**
     * True for any string tag, even one that is not a UUID; m_128342_ then throws on it.
     */
    public boolean hasUUID(String key) { return contains(key, TAG_STRING); }
    private Number number(String key) { return get(key) instanceof NumericTag n ? n.getAsNumber() : 0; }
    public byte getByte(String key) { return number(key).byteValue(); }
    public boolean m_128471_(String key) { return getByte(key) != 0; }
    public int m_128451_(String key) { return number(key).intValue(); }
    public long getLong(String key) { return number(key).longValue(); }
    public float getFloat(String key) { return number(key).floatValue(); }
    public double m_128459_(String key) { return number(key).doubleValue(); }
    public String getString(String key) { return get(key) instanceof StringTag s ? s.getAsString() : ""; }
    public CompoundTag m_128469_(String key) { return get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag getList(String key, int type) { return get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag(); }
    public CompoundTag copy() { CompoundTag c = new CompoundTag(); forEach((k, v) -> c.put(k, v.copy())); return c; }
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : entrySet()) {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(TAG_END);
    }
}

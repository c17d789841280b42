// Stand-in for Minecraft's net.minecraft.nbt.ListTag.
package net.minecraft.nbt;

import java.io.*;
import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() { return TAG_LIST; }
    public int getElementType() { return isEmpty() ? TAG_END : get(0).getId(); }
    public CompoundTag getCompound(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    /**
     * Reads any numeric element; Minecraft's returns 0 unless it is a double tag.
     */
    public double getDouble(int i) { return i < size() && get(i) instanceof NumericTag n ? n.getAsNumber().doubleValue() : 0; }
    public ListTag copy() { ListTag l = new ListTag(); forEach(t -> l.add(t.copy())); return l; }
    public void write(DataOutput out) throws IOException { out.writeByte(getElementType()); out.writeInt(size()); for (Tag t : this) t.write(out); }
}

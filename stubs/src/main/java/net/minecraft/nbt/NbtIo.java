// Stand-in for Minecraft's net.minecraft.nbt.NbtIo.
package net.minecraft.nbt;

import java.io.*;

public class NbtIo {
    public static void write(CompoundTag tag, DataOutput out) throws IOException { out.writeByte(Tag.TAG_COMPOUND); out.writeUTF(""); tag.write(out); }
    public static CompoundTag read(DataInput in) throws IOException {
        if (in.readByte() != Tag.TAG_COMPOUND) throw new IOException("Root tag must be a compound");
        in.readUTF();
        return (CompoundTag) read(Tag.TAG_COMPOUND, in);
    }
    private static Tag read(int id, DataInput in) throws IOException {
        switch (id) {
            case Tag.TAG_STRING: return StringTag.valueOf(in.readUTF());
            case Tag.TAG_LIST:
                int type = in.readByte();
                ListTag list = new ListTag();
                for (int n = in.readInt(); n > 0; n--) list.add(read(type, in));
                return list;
            case Tag.TAG_COMPOUND:
                CompoundTag c = new CompoundTag();
                for (int t; (t = in.readByte()) != Tag.TAG_END; ) c.put(in.readUTF(), read(t, in));
                return c;
        }
        // Short and array tags end in an IOException here, though Minecraft reads them.
        Number v = switch (id) {
            case Tag.TAG_BYTE -> in.readByte();
            case Tag.TAG_INT -> in.readInt();
            case Tag.TAG_LONG -> in.readLong();
            case Tag.TAG_FLOAT -> in.readFloat();
            case Tag.TAG_DOUBLE -> in.readDouble();
            default -> throw new IOException("Unknown tag type " + id);
        };
        return new NumericTag((byte) id, v);
    }
}

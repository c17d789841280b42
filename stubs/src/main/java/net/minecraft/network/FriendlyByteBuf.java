// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

// netty's WrappedByteBuf is package-private; DuplicatedByteBuf is its public delegating sibling.
@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }

    public FriendlyByteBuf m_130130_(int v) { for (; (v & -128) != 0; v >>>= 7) writeByte(v & 127 | 128); writeByte(v); return this; }
    public int m_130242_() {
        int v = 0, shift = 0;
        byte b;
        do {
            b = readByte();
            v |= (b & 127) << shift;
            if ((shift += 7) > 35) throw new RuntimeException("VarInt too big");
        } while (b < 0);
        return v;
    }
    public FriendlyByteBuf m_130070_(String s) { byte[] bytes = s.getBytes(StandardCharsets.UTF_8); m_130130_(bytes.length).writeBytes(bytes); return this; }
    public String m_130277_() {
        int n = m_130242_();
        String s = toString(readerIndex(), n, StandardCharsets.UTF_8);
        skipBytes(n);
        return s;
    }
    public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130070_(id.toString()); }
    public ResourceLocation m_130281_() { return new ResourceLocation(m_130277_()); }
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        try {
            if (tag == null) writeByte(0);
            else NbtIo.write(tag, new ByteBufOutputStream(this));
            return this;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    public CompoundTag m_130260_() {
        if (getByte(readerIndex()) == 0) {
            skipBytes(1);
            return null;
        }
        try {
            return NbtIo.read(new ByteBufInputStream(this));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    /**
     * limitedTag is ignored and the full tag is written; Forge writes the item's share tag when it
     * is true.
     */
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
        writeBoolean(!stack.m_41619_());
        if (stack.m_41619_()) return this;
        // The item goes out as its registry name string, where Minecraft writes a numeric registry
        // id.
        m_130085_(ForgeRegistries.ITEMS.getKey(stack.m_41720_())).writeByte(stack.getCount());
        return m_130079_(stack.m_41783_());
    }
    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(m_130281_()), readByte());
        stack.setTag(m_130260_());
        return stack;
    }
}

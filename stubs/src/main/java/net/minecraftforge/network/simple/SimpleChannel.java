// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private record Codec<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final Map<Object, Codec<?>> codecs = new HashMap<>(); // by message class and by id
    public final List<String> log = new ArrayList<>(); // "<Message> -> server|client (<n> bytes)"

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Codec<M> codec = new Codec<>(index, encoder, decoder, handler);
        if (codecs.putIfAbsent(index, codec) != null | codecs.putIfAbsent(type, codec) != null) throw new IllegalArgumentException("Duplicate message " + index + " " + type);
    }

    public List<String> messages() { return codecs.keySet().stream().filter(Class.class::isInstance).map(k -> ((Class<?>) k).getSimpleName()).sorted().toList(); }

    /**
     * The handler runs at once on the calling thread, unlike Forge, which sends over the
     * connection and handles it later.
     */
    public <M> void sendToServer(M message) { deliver(message, Minecraft.m_91087_().serverPlayer, "server"); }

    // Only the one connected player (Minecraft's serverPlayer) has a client to receive it.
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (target.player() != null && target.player() == Minecraft.m_91087_().serverPlayer) deliver(message, null, "client");
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object message, ServerPlayer sender, String side) {
        Codec<Object> codec = (Codec<Object>) codecs.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(codec.id);
        codec.encoder.accept(message, buf);
        log.add(message.getClass().getSimpleName() + " -> " + side + " (" + buf.readableBytes() + " bytes)");
        Codec<Object> received = (Codec<Object>) codecs.get(buf.m_130242_());
        Object decoded = received.decoder.apply(buf);
        if (buf.isReadable()) throw new IllegalStateException(buf.readableBytes() + " bytes left after decoding " + message.getClass());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        received.handler.accept(decoded, () -> context);
    }
}

// Stand-in for Forge's SimpleChannel: encodes, decodes and handles each message in this JVM.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Unlike Forge's channel, which crosses a network connection, sending here stays in this JVM. The
 * message is encoded after its id byte, the id is read back, a copy is decoded and its handler
 * runs at once on the calling thread. The send is then recorded in log.
 */
public class SimpleChannel {
    /** Host part: the server twin of the client player, the sender of sendToServer messages. */
    public static volatile ServerPlayer serverPlayer;

    public record Registration<M>(Class<M> type, int id, NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder,
                                  Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {}
    /** One message as sent: the original, the decoded copy the handler got, its direction and context. */
    public record Sent(NetworkDirection direction, Object message, Object received, ServerPlayer player, NetworkEvent.Context context) {}

    private final ResourceLocation name;
    private final String version;
    private final Map<Class<?>, Registration<?>> byType = new LinkedHashMap<>();
    private final Map<Integer, Registration<?>> byId = new HashMap<>();
    public final List<Sent> log = new CopyOnWriteArrayList<>();

    public SimpleChannel(ResourceLocation name, String version) { this.name = name; this.version = version; }
    public ResourceLocation getName() { return name; }
    public String getVersion() { return version; }
    public synchronized List<Registration<?>> registrations() { return List.copyOf(byType.values()); }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(this, type, id, direction); }

    synchronized void add(Registration<?> r) {
        if (byId.containsKey(r.id()) || byType.containsKey(r.type())) throw new IllegalStateException("Message registered twice: " + r.type() + " id " + r.id());
        byType.put(r.type(), r);
        byId.put(r.id(), r);
    }

    public <M> void sendToServer(M message) {
        ServerPlayer sender = serverPlayer;
        // When serverPlayer is unset, the client player becomes the sender only if it is itself a
        // ServerPlayer. Otherwise the handler's context has a null sender, where Forge's server
        // side always names one.
        if (sender == null) { Object p = Minecraft.m_91087_().f_91074_; if (p instanceof ServerPlayer sp) sender = sp; }
        deliver(NetworkDirection.PLAY_TO_SERVER, message, sender, sender);
    }
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        ServerPlayer player = target.target() instanceof ServerPlayer sp ? sp : null;
        deliver(target.direction(), message, player, target.direction() == NetworkDirection.PLAY_TO_SERVER ? player : null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(NetworkDirection direction, M message, ServerPlayer player, ServerPlayer sender) {
        Registration<M> r;
        synchronized (this) { r = (Registration<M>) byType.get(message.getClass()); }
        if (r == null) throw new IllegalArgumentException("Message not registered on " + name + ": " + message.getClass().getName());
        if (r.direction() != null && r.direction() != direction) throw new IllegalStateException(message.getClass().getSimpleName() + " is registered for " + r.direction() + ", sent " + direction);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeByte(r.id());
        r.encoder().accept(message, buf);
        Registration<M> in = (Registration<M>) byId.get(buf.readByte() & 255);
        M received = in.decoder().apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(direction, sender);
        log.add(new Sent(direction, message, received, player, ctx));
        in.consumer().accept(received, () -> ctx);
        ctx.setPacketHandled(true);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) { this.channel = channel; this.type = type; this.id = id; this.direction = direction; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) { this.consumer = consumer; return this; }
        public void add() {
            if (encoder == null || decoder == null || consumer == null) throw new IllegalStateException("Incomplete message " + type.getName());
            channel.add(new Registration<>(type, id, direction, encoder, decoder, consumer));
        }
    }
}

// Stand-in for Forge's NetworkRegistry: builds named channels and keeps them.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();
    public static synchronized SimpleChannel channel(ResourceLocation name) { return CHANNELS.get(name); }
    public static synchronized List<SimpleChannel> channels() { return List.copyOf(CHANNELS.values()); }

    public static class ChannelBuilder {
        private final ResourceLocation name;
        private Supplier<String> version = () -> "";
        private Predicate<String> clientAccepted = s -> true, serverAccepted = s -> true;

        private ChannelBuilder(ResourceLocation name) { this.name = name; }
        public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }
        public ChannelBuilder networkProtocolVersion(Supplier<String> version) { this.version = version; return this; }
        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) { clientAccepted = accepted; return this; }
        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) { serverAccepted = accepted; return this; }
        public SimpleChannel simpleChannel() {
            String v = version.get();
            if (!clientAccepted.test(v) || !serverAccepted.test(v)) throw new IllegalStateException("Channel " + name + " rejects its own version " + v);
            SimpleChannel channel = new SimpleChannel(name, v);
            // A second channel of the same name silently replaces the first here, whereas Forge
            // refuses a duplicate channel name with an exception.
            synchronized (NetworkRegistry.class) { CHANNELS.put(name, channel); }
            return channel;
        }
    }
}

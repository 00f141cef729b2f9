/*
 * Builds the mod's SimpleChannel and registers its four packet types: two client-to-server and two
 * server-to-client. Each type has a decoding constructor, an encoder and a handler run on the main
 * thread. The channel is kept in a static field that the send helpers use, so register() must have
 * run before any send; common setup queues it. The sound helper does not use this channel and
 * writes a vanilla packet straight to the player's connection.
 */
package brivavia.features.networking;

import brivavia.features.networking.packet.BoostC2SPacket;
import brivavia.features.networking.packet.CannotApplyS2CPacket;
import brivavia.features.networking.packet.ModuleC2SPacket;
import brivavia.features.networking.packet.ModuleResultS2CPacket;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one network channel; message ids follow the order of register().
 */
public class ModMessages {
    /**
     * Null until register() runs; both send helpers dereference it.
     */
    private static SimpleChannel INSTANCE;

    /**
     * Next message discriminator. id() returns it and then increments it, so the four messages get
     * 0, 1, 2 and 3 in registration order. Both sides run this same code, so their ids line up.
     */
    private static int packetId = 0;
    private static int id() {
        return packetId++;
    }

    public static void register() {
        // A version string is sent, but both accept predicates return true, so any version string
        // on the other side is accepted.
        SimpleChannel net = NetworkRegistry.ChannelBuilder
                .named(ResourceLocation.fromNamespaceAndPath("functionalfeatures", "messages"))
                .networkProtocolVersion(() -> "1.0")
                .clientAcceptedVersions(s -> true)
                .serverAcceptedVersions(s -> true)
                .simpleChannel();

        INSTANCE = net;

        // consumerMainThread queues the handler on the main thread and marks the packet handled.
        net.messageBuilder(ModuleC2SPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(ModuleC2SPacket::new)
                .encoder(ModuleC2SPacket::toBytes)
                .consumerMainThread(ModuleC2SPacket::handle)
                .add();

        net.messageBuilder(BoostC2SPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(BoostC2SPacket::new)
                .encoder(BoostC2SPacket::toBytes)
                .consumerMainThread(BoostC2SPacket::handle)
                .add();

        net.messageBuilder(CannotApplyS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(CannotApplyS2CPacket::new)
                .encoder(CannotApplyS2CPacket::toBytes)
                .consumerMainThread(CannotApplyS2CPacket::handle)
                .add();

        net.messageBuilder(ModuleResultS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(ModuleResultS2CPacket::new)
                .encoder(ModuleResultS2CPacket::toBytes)
                .consumerMainThread(ModuleResultS2CPacket::handle)
                .add();
    }

    /**
     * Meant for the client: it sends over the client's connection to the server.
     */
    public static <MSG> void sendtoserver(MSG message) {
        INSTANCE.sendToServer(message);
    }

    /**
     * The PLAYER target takes a supplier of the player; only that player's connection receives the
     * message.
     */
    public static <MSG> void sendtoplayer(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    /**
     * Plays the sound to this one player only, at the given position.
     */
    public static void sendSoundPacket(SoundEvent sound, ServerPlayer player, BlockPos pos) {
        // Uses the PLAYERS category, volume 1 and pitch 1, and a seed taken from the level's
        // random. The coordinates are the block's integer corner, not its centre.
        player.f_8906_.m_9829_(new ClientboundSoundPacket(Holder.m_205709_(sound), SoundSource.PLAYERS,
                pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 1.0F, 1.0F, player.m_9236_().m_213780_().m_188505_()));
    }
}

// Stand-in for Minecraft's Packet: a message for a listener type.
package net.minecraft.network.protocol;

public interface Packet<T> {
}

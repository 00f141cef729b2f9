// Stand-in for Minecraft's SoundSource: the sound categories this mod names.
package net.minecraft.sounds;

/**
 * Only three categories, ordered unlike Minecraft's, so ordinals differ.
 */
public enum SoundSource { NEUTRAL, PLAYERS, BLOCKS }

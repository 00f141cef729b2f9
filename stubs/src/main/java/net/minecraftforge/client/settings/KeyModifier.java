// Stand-in for Forge's KeyModifier: the modifiers the mod's key mappings use.
package net.minecraftforge.client.settings;

public enum KeyModifier { CONTROL, SHIFT, ALT, NONE }

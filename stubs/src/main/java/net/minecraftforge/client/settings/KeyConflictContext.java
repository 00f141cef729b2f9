// Stand-in for Forge's KeyConflictContext: the contexts the mod's key mappings use.
package net.minecraftforge.client.settings;

public enum KeyConflictContext { UNIVERSAL, GUI, IN_GAME }

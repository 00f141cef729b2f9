// Stand-in for Minecraft's ChatFormatting: the text colours this mod names.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, GRAY, BLUE, AQUA, LIGHT_PURPLE, WHITE
}

// Stand-in for Minecraft's CommonComponents: the shared empty line this mod adds to tooltips.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component f_237098_ = Component.m_237119_();
}

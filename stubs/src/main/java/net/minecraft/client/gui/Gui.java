// Stand-in for Minecraft's Gui (the HUD): remembers the action-bar messages set.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class Gui {
    // Host part: every overlay (action-bar) message set, oldest first.
    public final List<Component> overlayMessages = new ArrayList<>();
    /**
     * Real Gui keeps only the latest.
     */
    public void m_93063_(Component message, boolean animateColor) { overlayMessages.add(message); }
    public Component lastOverlayMessage() { return overlayMessages.isEmpty() ? null : overlayMessages.get(overlayMessages.size() - 1); }
}

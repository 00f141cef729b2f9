// Stand-in for Minecraft's Screen: title, size and the render entry point; draws nothing.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    private final Component title;
    public int f_96543_;
    public int f_96544_;
    protected Screen(Component title) { this.title = title; }
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { }
    public void m_280273_(GuiGraphics graphics) { }
    // Host part: the title; the game sizes a screen to the window when it opens it.
    public Component getTitle() { return title; }
    public void setSize(int width, int height) { this.f_96543_ = width; this.f_96544_ = height; }
}

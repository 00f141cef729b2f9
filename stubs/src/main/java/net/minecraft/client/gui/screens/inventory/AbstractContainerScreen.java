// Stand-in for Minecraft's AbstractContainerScreen: the menu, image size and position, label positions and the hovered slot.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_ = 8;
    protected int f_97729_ = 6;
    protected final T f_97732_;
    protected Slot f_97734_;
    protected int f_97735_;
    protected int f_97736_;
    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) { super(title); this.f_97732_ = menu; }
    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
    /**
     * Only calls m_7286_ here; the game's version also draws widgets, slots, labels, the carried
     * item and tooltips.
     */
    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { m_7286_(graphics, partialTick, mouseX, mouseY); }
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) { }
    public Slot getSlotUnderMouse() { return f_97734_; }
    // Host part: the menu shown.
    public T getMenu() { return f_97732_; }
    // Host part: sizing centres the image; a test sets the slot under the mouse as the game would on hover.
    @Override public void setSize(int width, int height) { super.setSize(width, height); f_97735_ = (width - f_97726_) / 2; f_97736_ = (height - f_97727_) / 2; }
    public void setSlotUnderMouse(Slot slot) { this.f_97734_ = slot; }
    public int getLeftPos() { return f_97735_; }
    public int getTopPos() { return f_97736_; }
    public int getImageWidth() { return f_97726_; }
    public int getImageHeight() { return f_97727_; }
    public int getTitleLabelX() { return f_97728_; }
    public int getTitleLabelY() { return f_97729_; }
}

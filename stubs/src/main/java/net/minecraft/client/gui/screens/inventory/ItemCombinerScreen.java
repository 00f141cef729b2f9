// Stand-in for Minecraft's ItemCombinerScreen: a two-input, one-result screen drawn from one texture, with an error icon hook.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ItemCombinerMenu;

public abstract class ItemCombinerScreen<T extends ItemCombinerMenu> extends AbstractContainerScreen<T> {
    private final ResourceLocation menuResource;
    public ItemCombinerScreen(T menu, Inventory playerInventory, Component title, ResourceLocation menuResource) { super(menu, playerInventory, title); this.menuResource = menuResource; }
    @Override protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) { graphics.m_280218_(menuResource, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_); m_266390_(graphics, f_97735_, f_97736_); }
    protected abstract void m_266390_(GuiGraphics graphics, int x, int y);
}

// Stand-in for Minecraft's CreativeModeInventoryScreen: the creative inventory screen, here on the player's inventory menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public CreativeModeInventoryScreen(Player player) { super(player.f_36095_, player.m_150109_(), Component.m_237119_()); }
    @Override protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) { }
}

// Stand-in for Minecraft's InventoryScreen: the survival inventory screen on the player's inventory menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class InventoryScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public InventoryScreen(Player player) { super(player.f_36095_, player.m_150109_(), Component.m_237113_("Inventory")); }
    @Override protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) { }
    /**
     * Records the draw in graphics.entities and renders nothing, unlike Minecraft, which draws the
     * entity facing the mouse.
     */
    public static void m_274545_(GuiGraphics graphics, int x, int y, int scale, float lookX, float lookY, LivingEntity entity) { graphics.entities.add(new GuiGraphics.EntityDraw(x, y, scale, lookX, lookY, entity)); }
}

// Stand-in for Minecraft's HorseInventoryScreen: the horse inventory screen whose background drawing the mod's mixin replaces.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.HorseInventoryMenu;

public class HorseInventoryScreen extends AbstractContainerScreen<HorseInventoryMenu> {
    private static final ResourceLocation f_98811_ = new ResourceLocation("minecraft", "textures/gui/container/horse.png");
    private final AbstractHorse f_98812_;
    private float f_98813_;
    private float f_98814_;
    public HorseInventoryScreen(HorseInventoryMenu menu, Inventory playerInventory, AbstractHorse horse) { super(menu, playerInventory, horse.m_5446_()); this.f_98812_ = horse; }
    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { f_98813_ = mouseX; f_98814_ = mouseY; super.m_88315_(graphics, mouseX, mouseY, partialTick); }
    /**
     * Draws only the background texture and the horse, unlike Minecraft, which also draws the
     * saddle, armour and chest slot backgrounds the horse has.
     */
    @Override protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int i = (f_96543_ - f_97726_) / 2, j = (f_96544_ - f_97727_) / 2;
        graphics.m_280218_(f_98811_, i, j, 0, 0, f_97726_, f_97727_);
        InventoryScreen.m_274545_(graphics, i + 51, j + 60, 17, (float) (i + 51) - f_98813_, (float) (j + 25) - f_98814_, f_98812_);
    }
    // Host part: the horse shown.
    public AbstractHorse getHorse() { return f_98812_; }
}

/*
 * Client screen for FletchingTableMenu. It draws the background texture centred in the window,
 * then an overlay when inputs are present but no result exists, and draws tooltips last so they
 * sit on top.
 */
package brivavia.features.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.ItemCombinerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class FletchingTableScreen extends ItemCombinerScreen<FletchingTableMenu> {
    private static final ResourceLocation TEXTURE
            = ResourceLocation.fromNamespaceAndPath("functionalfeatures", "textures/gui/fletching_table.png");

    public FletchingTableScreen(FletchingTableMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle, TEXTURE);
        this.f_97729_ = 15;
        this.f_97728_ = 60;
    }

    protected void m_7286_(GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        // Centring example: a window 400 wide and an image 176 wide give x = (400 - 176) / 2 =
        // 112.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
        this.m_266390_(guiGraphics, x, y);
    }

    @Override
    protected void m_266390_(@NotNull GuiGraphics pGuiGraphics, int pX, int pY) {
        // The overlay is taken from the texture just right of the background region (u equals the
        // image width). It is drawn when slot 0 or 1 has an item and the result slot, found
        // through the menu's result index, is empty.
        if ((this.f_97732_.m_38853_(0).m_6657_() || this.f_97732_.m_38853_(1).m_6657_())
                && !this.f_97732_.m_38853_(this.f_97732_.m_266562_()).m_6657_()) {
            pGuiGraphics.m_280218_(TEXTURE, pX + 99, pY + 45, this.f_97726_, 0, 28, 21);
        }
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // Draw order matters: this call paints before the base render and the call after it paints
        // last, so each later layer covers the earlier ones.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
        this.m_280072_(guiGraphics, mouseX, mouseY);

    }
}

/*
 * Replaces the background drawing of the horse inventory screen. The hook runs at the head of
 * renderBg and issues a fixed series of m_280218_ calls on the GuiGraphics, all using the f_98811_
 * resource. Which calls run depends on the animal's class and on several predicates of the
 * shadowed f_98812_. It then calls InventoryScreen.m_274545_ with the shadowed f_98813_ and
 * f_98814_, and cancels so the target's own body never runs.
 */
package brivavia.features.mixin;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.HorseInventoryMenu;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.client.gui.screens.inventory.HorseInventoryScreen")
public class HorseScreenMixin extends AbstractContainerScreen<HorseInventoryMenu> {

	@Final @Shadow
	private static ResourceLocation f_98811_;
	@Final @Shadow
	private AbstractHorse f_98812_;
	@Shadow
	private float f_98813_;
	@Shadow
	private float f_98814_;
	
	 public HorseScreenMixin(HorseInventoryMenu pMenu, Inventory pPlayerInventory, AbstractHorse pHorse) {
		super(pMenu, pPlayerInventory, pHorse.m_5446_());
	}

	@Inject(method="renderBg", at=@At("HEAD"), cancellable=true)
	 protected void renderBg(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY, CallbackInfo ci) {
      // Centres the panel by halving the leftover space, e.g. f_96543_ = 400 and f_97726_ = 176
      // give i = 112. Integer division drops the half pixel when the difference is odd.
      int i = (this.f_96543_ - this.f_97726_) / 2;
      int j = (this.f_96544_ - this.f_97727_) / 2;
      pGuiGraphics.m_280218_(f_98811_, i, j, 0, 0, this.f_97726_, this.f_97727_);
      // Only chested animals whose m_30502_() is true get this strip. Its width scales with
      // m_7488_(), e.g. 5 gives 90 pixels. The source y starts at f_97727_, just past the main
      // region.
      if (f_98812_ instanceof AbstractChestedHorse abstractchestedhorse && abstractchestedhorse.m_30502_()) {
         pGuiGraphics.m_280218_(f_98811_, i + 79, j + 17, 0, this.f_97727_, abstractchestedhorse.m_7488_() * 18, 54);
      }

      // Placed at j + 17, one 18-pixel cell above the j + 35 cell used below.
      if (f_98812_.m_6741_()) {
         pGuiGraphics.m_280218_(f_98811_, i + 7, j + 35 - 18, 18, this.f_97727_ + 54, 18, 18);
      }

      if (f_98812_.m_7482_()) {
         // Llamas take source x 36 and every other animal takes source x 0, so the same screen
         // cell shows a different icon.
         if (f_98812_ instanceof Llama) {
            pGuiGraphics.m_280218_(f_98811_, i + 7, j + 35, 36, this.f_97727_ + 54, 18, 18);
         } else {
            pGuiGraphics.m_280218_(f_98811_, i + 7, j + 35, 0, this.f_97727_ + 54, 18, 18);
         }
      }

      // Only these three classes get the third cell at j + 53.
      if (f_98812_ instanceof Horse || f_98812_ instanceof Donkey || f_98812_ instanceof Mule) {
         pGuiGraphics.m_280218_(f_98811_, i + 7, j + 53, 54, this.f_97727_ + 54, 18, 18);
      }
      // The last two arguments are offsets of the shadowed f_98813_ and f_98814_ from a fixed
      // point, (i + 51) and (j + 25).
      InventoryScreen.m_274545_(pGuiGraphics, i + 51, j + 60, 17, (i + 51) - this.f_98813_, (j + 75 - 50) - this.f_98814_, this.f_98812_);
		// Cancelling at HEAD skips the original renderBg body, so nothing is drawn twice.
		ci.cancel(); 
	 }
	 
	 protected void m_7286_(@NotNull GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
	   }
	
}

/*
 * Exposes AbstractHorse's SimpleContainer field through a generated getInventory() getter, reached
 * by casting a horse to this interface.
 */
package brivavia.features.mixin;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractHorse.class)
public interface HorseAccessorMixin {

    @Accessor
    SimpleContainer getInventory();

}

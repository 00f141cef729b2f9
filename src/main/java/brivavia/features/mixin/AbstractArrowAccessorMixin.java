/*
 * Exposes the arrow's private inGround field through a generated inGround() getter, which callers
 * reach by casting an AbstractArrow to this interface.
 */
package brivavia.features.mixin;

import net.minecraft.world.entity.projectile.AbstractArrow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractArrow.class)
public interface AbstractArrowAccessorMixin {
    @Accessor("inGround")
    boolean inGround();
}

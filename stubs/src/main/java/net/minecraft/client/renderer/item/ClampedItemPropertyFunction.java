// Stand-in for Minecraft's ClampedItemPropertyFunction: an item model predicate value per stack.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

@FunctionalInterface
public interface ClampedItemPropertyFunction {
    /**
     * No clamping here; the game clamps each value to 0 to 1.
     */
    float m_142187_(ItemStack stack, Level level, LivingEntity entity, int seed);
}

// Stand-in for Minecraft's Goat: the members this mod calls.
package net.minecraft.world.entity.animal.goat;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Goat extends LivingEntity {
    public Goat(EntityType<? extends Goat> type, Level level) { super(type, level); }
}

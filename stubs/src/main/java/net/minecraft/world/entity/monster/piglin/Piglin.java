// Stand-in for Minecraft's Piglin: the members this mod calls.
package net.minecraft.world.entity.monster.piglin;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Piglin extends LivingEntity {
    // Host part: what the piglin kept instead of bartering (its inventory).
    public final List<ItemStack> kept = new ArrayList<>();

    public Piglin(EntityType<? extends Piglin> type, Level level) { super(type, level); }
}

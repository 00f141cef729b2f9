// Stand-in for Forge's FluidType: the sounds a fluid plays.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.SoundAction;

public class FluidType {
    private final Map<SoundAction, SoundEvent> sounds = new HashMap<>();
    public FluidType sound(SoundAction action, SoundEvent sound) { sounds.put(action, sound); return this; }
    public SoundEvent getSound(SoundAction action) { return sounds.get(action); }
    public SoundEvent getSound(Player player, LevelAccessor level, BlockPos pos, SoundAction action) { return getSound(action); }
}

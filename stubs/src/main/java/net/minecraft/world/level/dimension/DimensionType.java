// Stand-in for Minecraft's DimensionType: the members this mod calls (ultraWarm).
package net.minecraft.world.level.dimension;

public record DimensionType(boolean f_63857_) {
}

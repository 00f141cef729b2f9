// Stand-in for Minecraft's LevelRenderer: the packed light at a position; without a light engine every position is fully lit.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class LevelRenderer {
    public static final int FULL_BRIGHT = 15 << 20 | 15 << 4;
    public static int m_109541_(Level level, BlockPos pos) { return FULL_BRIGHT; }
}

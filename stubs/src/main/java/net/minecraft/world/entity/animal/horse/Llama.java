// Stand-in for Minecraft's Llama: the members this mod calls.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Llama extends AbstractChestedHorse {
    public Llama(EntityType<? extends Llama> type, Level level) { super(type, level); }
    @Override public boolean m_6741_() { return false; }
    @Override public boolean m_7482_() { return true; }
    /**
     * Fixed; the game uses the llama's strength.
     */
    @Override public int getInventoryColumns() { return 3; }
}

// Stand-in for Minecraft's GameEvent: the members this mod calls.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    public static final GameEvent f_157769_ = new GameEvent("fluid_place");
    public static final GameEvent f_157816_ = new GameEvent("fluid_pickup");
    public static final GameEvent f_157792_ = new GameEvent("block_change");
    public static final GameEvent f_157797_ = new GameEvent("block_place");
    public static final GameEvent f_157810_ = new GameEvent("entity_place");
    public static final GameEvent f_223704_ = new GameEvent("drink");
    private final String name;
    /**
     * Minecraft's game events also carry a notification radius; these stub events hold only a
     * name.
     */
    public GameEvent(String name) { this.name = name; }
    @Override public String toString() { return "Game Event{ " + name + "}"; }
    public record Context(Entity f_223711_, BlockState f_223712_) {
        public static Context m_223717_(Entity source) { return new Context(source, null); }
        public static Context m_223719_(Entity source, BlockState state) { return new Context(source, state); }
    }
}

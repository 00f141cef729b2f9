// Stand-in for Minecraft's Abilities: the members this mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
    // Host part: the other flags a run sets (readable names).
    public boolean invulnerable;
    public boolean mayBuild = true;
}

// Stand-in for Forge's ComputeFovModifierEvent: the player, the current FOV modifier and the new one a listener sets.
package net.minecraftforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class ComputeFovModifierEvent extends Event {
    private final Player player; private final float fovModifier; private float newFovModifier;
    /**
     * Stored unscaled here; Forge applies the FOV effect scale option.
     */
    public ComputeFovModifierEvent(Player player, float fovModifier) { this.player = player; this.fovModifier = fovModifier; this.newFovModifier = fovModifier; }
    public Player getPlayer() { return player; }
    public float getFovModifier() { return fovModifier; }
    public float getNewFovModifier() { return newFovModifier; }
    public void setNewFovModifier(float value) { newFovModifier = value; }
}

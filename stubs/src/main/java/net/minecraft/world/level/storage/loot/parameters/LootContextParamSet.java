// Stand-in for Minecraft's LootContextParamSet: the parameters a kind of loot roll requires.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSet {
    private final Set<LootContextParam<?>> required;
    public LootContextParamSet(Set<LootContextParam<?>> required) { this.required = required; }
    public Set<LootContextParam<?>> m_81394_() { return required; }
}

// Stand-in for Forge's RegisterKeyMappingsEvent: registered mappings go into the client options' list.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    private final Options options;
    public RegisterKeyMappingsEvent() { this(Minecraft.m_91087_().f_91066_); }
    public RegisterKeyMappingsEvent(Options options) { this.options = options; }
    public void register(KeyMapping mapping) { options.keyMappings.add(mapping); }
}

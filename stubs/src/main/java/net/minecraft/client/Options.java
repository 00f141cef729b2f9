// Stand-in for Minecraft's Options: the advanced-tooltips flag the mod reads and the key mappings registered.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public boolean f_92125_;
    // Host part: key mappings registered through RegisterKeyMappingsEvent.
    public final List<KeyMapping> keyMappings = new ArrayList<>();
}

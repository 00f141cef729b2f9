// Stand-in for Minecraft's KeyMapping: name, key, category, Forge conflict context and modifier, and the pressed state and click count.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

public class KeyMapping {
    private final String name, category; private final KeyConflictContext context; private final KeyModifier modifier;
    private final InputConstants.Key defaultKey; private InputConstants.Key key;
    private boolean down; private int clickCount;
    /**
     * Registers nothing globally here, unlike KeyMapping, whose constructor records itself by name
     * and key.
     */
    public KeyMapping(String name, KeyConflictContext context, KeyModifier modifier, InputConstants.Type type, int keyCode, String category) {
        this.name = name; this.context = context; this.modifier = modifier; this.category = category;
        this.defaultKey = type.getOrCreate(keyCode); this.key = defaultKey;
    }
    public boolean m_90859_() { if (clickCount == 0) return false; clickCount--; return true; }
    public InputConstants.Key getKey() { return key; }
    public KeyConflictContext getKeyConflictContext() { return context; }
    public KeyModifier getKeyModifier() { return modifier; }
    // Host part: names, rebinding and the player's presses as the game's input handler would report them.
    public String getName() { return name; }
    public String getCategory() { return category; }
    public InputConstants.Key getDefaultKey() { return defaultKey; }
    public void setKey(InputConstants.Key key) { this.key = key; }
    public void setDown(boolean down) { this.down = down; }
    public int getClickCount() { return clickCount; }
    // Presses the key: down, one more click, and its raw key code pressed in InputConstants.
    public void press() { down = true; clickCount++; InputConstants.press(key.m_84873_()); }
    public void release() { down = false; InputConstants.release(key.m_84873_()); }
}

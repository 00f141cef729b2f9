// Stand-in for Minecraft's Component: chat text; literal text or a translation key, with appended parts.
package net.minecraft.network.chat;

public interface Component {
    String getString();
    MutableComponent m_6881_();
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, false); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(key, true); }
    static MutableComponent m_237119_() { return new MutableComponent("", false); }
}

// Stand-in for Minecraft's MutableComponent: text (a translatable one shows its key), formats and appended siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final List<ChatFormatting> formats = new ArrayList<>();
    private final List<Component> siblings = new ArrayList<>();
    MutableComponent(String text, boolean translatable) { this.text = text; this.translatable = translatable; }
    public MutableComponent m_130940_(ChatFormatting format) { formats.add(format); return this; }
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    @Override public MutableComponent m_6881_() { MutableComponent c = new MutableComponent(text, translatable); c.formats.addAll(formats); for (Component s : siblings) c.siblings.add(s.m_6881_()); return c; }
    public String getContents() { return text; }
    public boolean isTranslatable() { return translatable; }
    public List<ChatFormatting> getFormats() { return formats; }
    public List<Component> getSiblings() { return siblings; }
    /**
     * A translatable component gives its key here, while Minecraft gives the text translated
     * through the loaded language, falling back to the key.
     */
    @Override public String getString() { StringBuilder b = new StringBuilder(text); for (Component c : siblings) b.append(c.getString()); return b.toString(); }
    @Override public boolean equals(Object o) { return o == this || o instanceof MutableComponent m && m.text.equals(text) && m.translatable == translatable && m.formats.equals(formats) && m.siblings.equals(siblings); }
    @Override public int hashCode() { return Objects.hash(text, translatable, formats, siblings); }
    @Override public String toString() { return (translatable ? "translation{" : "literal{") + text + "}" + (siblings.isEmpty() ? "" : siblings.toString()); }
}

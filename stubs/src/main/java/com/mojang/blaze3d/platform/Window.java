// Stand-in for Mojang's Window: only the native window handle the mod passes to InputConstants.
package com.mojang.blaze3d.platform;

public class Window {
    private final long handle;
    public Window(long handle) { this.handle = handle; }
    public long m_85439_() { return handle; }
}

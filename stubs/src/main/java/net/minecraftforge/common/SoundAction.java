// Stand-in for Forge's SoundAction: a named fluid sound kind.
package net.minecraftforge.common;

public record SoundAction(String name) {
    /**
     * A new instance on each call, equal by name; Forge caches one per name.
     */
    public static SoundAction get(String name) { return new SoundAction(name); }
}

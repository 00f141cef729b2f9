// Stand-in for Minecraft's Attributes: the members this mod calls.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /**
     * Values are never clamped, unlike Minecraft's ranged attributes.
     */
    public static final Attribute f_22285_ = new Attribute("attribute.name.generic.armor_toughness", 0.0D);
    // Host part: attributes LivingEntity's own maths reads (readable names; the mod names none of them).
    public static final Attribute ARMOR = new Attribute("attribute.name.generic.armor", 0.0D);
    public static final Attribute MAX_HEALTH = new Attribute("attribute.name.generic.max_health", 20.0D);
    public static final Attribute MOVEMENT_SPEED = new Attribute("attribute.name.generic.movement_speed", 0.7D);
}

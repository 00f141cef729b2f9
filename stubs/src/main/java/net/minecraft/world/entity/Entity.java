// Stand-in for Minecraft's Entity: the members this mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    protected final SynchedEntityData f_19804_;
    private double x, y, z;
    private float xRot, yRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private CompoundTag persistentData;
    private Component customName;
    private boolean removed, inWater, inRain, shiftKeyDown;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    public int tickCount;
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    public final List<GameEvent> gameEvents = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type; this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }
    protected void m_8097_() { }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public void m_284535_(Level level) { this.level = level; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z)); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    public AABB m_20191_() { double w = type.width() / 2.0; return new AABB(x - w, y, z - w, x + w, y + type.height(), z + w); }
    public float m_146909_() { return xRot; }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }
    public void m_20334_(double dx, double dy, double dz) { m_20256_(new Vec3(dx, dy, dz)); }
    public float m_20270_(Entity other) { double dx = x - other.x, dy = y - other.y, dz = z - other.z; return (float) Math.sqrt(dx * dx + dy * dy + dz * dz); }

    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }
    public void m_6593_(Component name) { this.customName = name; }
    public boolean m_8077_() { return customName != null; }
    public Component m_7770_() { return customName; }
    public Component m_7755_() { return customName != null ? customName : Component.m_237115_(type.m_20675_()); }
    /**
     * Here this is just the name, whereas Minecraft also adds team formatting and a hover event.
     */
    public Component m_5446_() { return m_7755_(); }

    public boolean m_20069_() { return inWater; }
    public boolean m_20070_() { return inWater || inRain; }
    public void setInWater(boolean inWater) { this.inWater = inWater; }
    public void setInRain(boolean inRain) { this.inRain = inRain; }
    public boolean m_6047_() { return shiftKeyDown; }
    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public Entity m_20202_() { return vehicle; }
    /**
     * An entity that is already riding is refused here, whereas Minecraft first dismounts it and
     * then mounts it on the new vehicle.
     */
    public boolean m_20329_(Entity vehicle) { if (vehicle == this || this.vehicle != null) return false; this.vehicle = vehicle; vehicle.passengers.add(this); return true; }
    public void m_8127_() { if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; } }

    /**
     * Ticking here only counts tickCount, whereas Minecraft's base tick also updates water, fire
     * and other state; inWater and inRain change only through their setters.
     */
    public void m_8119_() { tickCount++; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public DamageSources m_269291_() { return new DamageSources(level.m_9598_()); }
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }
    public void m_6074_() { m_146870_(); }
    public void m_146870_() { removed = true; m_8127_(); for (Entity p : new ArrayList<>(passengers)) p.m_8127_(); }
    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }
    /**
     * Nothing is played and volume and pitch are ignored; the sound is only appended to
     * playedSounds, a list that Minecraft's Entity does not have.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { playedSounds.add(sound); }
    public void m_146850_(GameEvent event) { gameEvents.add(event); }

    public void m_7380_(CompoundTag tag) { }
    public void m_7378_(CompoundTag tag) { }
}

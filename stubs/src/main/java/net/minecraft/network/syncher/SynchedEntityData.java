// Stand-in for Minecraft's SynchedEntityData: an entity's synced values by accessor, with per-class ids.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, Object> values = new LinkedHashMap<>();
    private boolean dirty;
    public SynchedEntityData(Entity entity) { this.entity = entity; }

    // Ids continue from the nearest superclass that defined any, so a subclass never reuses a parent's id.
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        int id = NEXT_ID.computeIfAbsent(clazz, c -> { for (Class<?> s = c.getSuperclass(); s != null; s = s.getSuperclass()) if (NEXT_ID.containsKey(s)) return NEXT_ID.get(s); return 0; });
        // No upper bound is checked, while Minecraft rejects ids above 254.
        NEXT_ID.put(clazz, id + 1);
        return new EntityDataAccessor<>(id, serializer);
    }

    public Entity getEntity() { return entity; }
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { if (values.containsKey(key.id())) throw new IllegalArgumentException("Duplicate id value for " + key.id() + "!"); values.put(key.id(), value); }
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { if (!values.containsKey(key.id())) throw new IllegalArgumentException("Unknown synced data id " + key.id() + " for " + entity); return (T) values.get(key.id()); }
    /**
     * Only stores the value and sets the dirty flag, while Minecraft's set also calls the entity's
     * onSyncedDataUpdated for that accessor.
     */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { if (!Objects.equals(m_135370_(key), value)) { values.put(key.id(), value); dirty = true; } }
    public boolean isDirty() { return dirty; }
}

// Stand-in for Minecraft's DamageSources: the members this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSources {
    public static final ResourceKey<DamageType> ARROW = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", "arrow"));
    static { // damage_type JSON files read by the registry become DamageType records
        RegistryAccess.READERS.putIfAbsent(Registries.f_268580_.m_135782_(), json -> new DamageType(json.get("message_id").getAsString(), json.has("exhaustion") ? json.get("exhaustion").getAsFloat() : 0.1F));
    }
    private final RegistryAccess.Data<DamageType> damageTypes;

    public DamageSources(RegistryAccess access) { this.damageTypes = access.m_175515_(Registries.f_268580_); }
    private Holder<DamageType> vanilla(ResourceKey<DamageType> key, String msgId) {
        // A missing damage type is registered on demand here, whereas Minecraft's DamageSources
        // looks it up in the registry and fails if it is absent.
        try { return damageTypes.m_246971_(key); } catch (IllegalStateException missing) { return damageTypes.register(key, new DamageType(msgId)); }
    }
    public DamageSource m_269418_(AbstractArrow arrow, Entity shooter) { return new DamageSource(vanilla(ARROW, "arrow"), arrow, shooter); }
}

/*
 * Builds damage sources for four special arrow types. Each factory looks up its damage type by a
 * resource key from the registry access passed in, and passes the arrow as the direct entity and
 * the shooter as the cause. The keys live in the "functionalfeatures" namespace, so a matching
 * damage type must be registered for each one.
 */
package brivavia.features.util;

import javax.annotation.Nullable;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class ModDamageSources {

    /**
     * pShooter may be null, for example for an arrow that nobody fired. The same call pattern is
     * repeated for each of the four keys.
     */
    public static DamageSource arrowObsidian(RegistryAccess pRegistry, AbstractArrow pArrow, @Nullable Entity pShooter) {
        return new DamageSource(pRegistry.m_175515_(Registries.f_268580_).m_246971_(ARROW_OBSIDIAN), pArrow, pShooter);
    }
    public static DamageSource arrowAmethyst(RegistryAccess pRegistry, AbstractArrow pArrow, @Nullable Entity pShooter) {
        return new DamageSource(pRegistry.m_175515_(Registries.f_268580_).m_246971_(ARROW_AMETHYST), pArrow, pShooter);
    }

    public static DamageSource arrowEcho(RegistryAccess pRegistry, AbstractArrow pArrow, @Nullable Entity pShooter) {
        return new DamageSource(pRegistry.m_175515_(Registries.f_268580_).m_246971_(ARROW_ECHO), pArrow, pShooter);
    }

    public static DamageSource arrowPrismarine(RegistryAccess pRegistry, AbstractArrow pArrow, @Nullable Entity pShooter) {
        return new DamageSource(pRegistry.m_175515_(Registries.f_268580_).m_246971_(ARROW_PRISMARINE), pArrow, pShooter);
    }

    /**
     * These static keys are declared after the methods but are set when the class loads. That
     * happens before any of the factory methods can run, so the factories never see them null.
     */
    public static final ResourceKey<DamageType> ARROW_OBSIDIAN = ResourceKey.m_135785_(Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("functionalfeatures", "arrow_obsidian"));

    public static final ResourceKey<DamageType> ARROW_AMETHYST = ResourceKey.m_135785_(Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("functionalfeatures", "arrow_amethyst"));

    public static final ResourceKey<DamageType> ARROW_ECHO = ResourceKey.m_135785_(Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("functionalfeatures", "arrow_echo"));

    public static final ResourceKey<DamageType> ARROW_PRISMARINE = ResourceKey.m_135785_(Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("functionalfeatures", "arrow_prismarine"));

}

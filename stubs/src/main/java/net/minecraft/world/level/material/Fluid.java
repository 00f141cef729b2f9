// Stand-in for Minecraft's Fluid: the members this mod calls.
package net.minecraft.world.level.material;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Fluid {
    private final FluidType fluidType;
    private final String bucketId;
    protected Fluid(FluidType fluidType, String bucketId) { this.fluidType = fluidType; this.bucketId = bucketId; }
    public FluidType getFluidType() { return fluidType; }
    public Item m_6859_() {
        Item item = bucketId == null ? null : ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", bucketId));
        return item != null ? item : Items.f_41852_;
    }
    public abstract FluidState m_76145_();
    public Optional<SoundEvent> m_142520_() { return Optional.ofNullable(fluidType.getSound(SoundActions.BUCKET_FILL)); }
    public boolean m_205067_(TagKey<Fluid> tag) { ResourceLocation id = ForgeRegistries.FLUIDS.getKey(this); return id != null && tag.contains(id); }
    public boolean m_6212_(Fluid other) { return other == this; }
    @Override public String toString() { return "Fluid{" + ForgeRegistries.FLUIDS.getKey(this) + "}"; }
}

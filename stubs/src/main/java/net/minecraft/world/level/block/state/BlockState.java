// Stand-in for Minecraft's BlockState: a block plus property values; the members this mod calls.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

public final class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { this.owner = owner; this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values)); }
    public Block m_60734_() { return owner; }
    public boolean m_60713_(Block block) { return owner == block; }
    public boolean m_204336_(TagKey<Block> tag) { var id = ForgeRegistries.BLOCKS.getKey(owner); return id != null && tag.contains(id); }
    public boolean m_61138_(Property<?> property) { return values.containsKey(property); }
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return property.m_61709_().cast(v);
    }
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (!property.m_6908_().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(values);
        m.put(property, value);
        return owner.stateFor(m);
    }
    public FluidState m_60819_() { return owner.m_5888_(this); }
    public boolean m_60795_() { return owner.f_60439_.isAir; }
    public boolean m_60722_(Fluid fluid) { return owner.f_60439_.replaceable || !owner.f_60439_.hasCollision; }
    public boolean m_155947_() { return owner instanceof BaseEntityBlock; }
    public boolean m_60815_() { return owner.f_60439_.canOcclude; }
    /**
     * Minecraft decides this from the block's shape on the given face; this stub ignores level,
     * position and direction and uses only the occlusion and collision flags.
     */
    public boolean m_60783_(LevelAccessor level, BlockPos pos, Direction direction) { return owner.f_60439_.canOcclude && owner.f_60439_.hasCollision; }
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return owner.m_6227_(this, level, hit.m_82425_(), player, hand, hit); }
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public String toString() {
        StringBuilder sb = new StringBuilder(owner.toString());
        if (!values.isEmpty()) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            values.forEach((p, v) -> j.add(p.m_61708_() + "=" + ((Property) p).m_6940_((Comparable) v)));
            sb.append(j);
        }
        return sb.toString();
    }
}

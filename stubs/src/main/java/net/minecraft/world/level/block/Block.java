// Stand-in for Minecraft's Block: default state, state definition (properties) and the members this mod calls or overrides.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    private final List<Property<?>> properties;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) { this(properties, new Property<?>[0]); }
    protected Block(BlockBehaviour.Properties properties, Property<?>... stateProperties) {
        super(properties);
        this.properties = List.of(stateProperties);
        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>();
        for (Property<?> p : stateProperties) m.put(p, p.m_6908_().iterator().next());
        this.defaultState = stateFor(m);
    }

    public final BlockState m_49966_() { return defaultState; }
    protected final void m_49959_(BlockState state) { this.defaultState = state; }
    public List<Property<?>> getStateProperties() { return properties; }
    public BlockState stateFor(Map<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(new LinkedHashMap<>(values), v -> new BlockState(this, v));
    }

    /**
     * The game's base block reports no fluid, but here any block whose state has a true
     * waterlogged property reports a water source.
     */
    public FluidState m_5888_(BlockState state) {
        return state.m_61138_(BlockStateProperties.f_61362_) && (boolean) state.m_61143_(BlockStateProperties.f_61362_) ? Fluids.f_76193_.m_76068_(false) : Fluids.f_76191_.m_76145_();
    }
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}

    /**
     * The game builds drops from the block's loot table; this stub, on a server level only, spawns
     * one stack of the block's own item at the block's center.
     */
    public static void m_49892_(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity) {
        if (!(level instanceof ServerLevel)) return;
        Item item = state.m_60734_().m_5456_();
        if (item == null || item == Items.f_41852_) return;
        ItemEntity drop = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, new ItemStack(item));
        level.m_7967_(drop);
    }

    @Override public Item m_5456_() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
        return item != null ? item : Items.f_41852_;
    }

    public String m_7705_() { ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this); return id == null ? "block.unregistered" : "block." + id.getNamespace() + "." + id.getPath().replace('/', '.'); }
    @Override public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}"; }
}

// Stand-in for Minecraft's Player: the members this mod calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.stats.Stat;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final AbstractContainerMenu f_36095_;
    public AbstractContainerMenu f_36096_;
    public final List<Stat<?>> stats = new ArrayList<>();

    public Player(Level level) {
        super(EntityType.PLAYER, level);
        this.f_36095_ = new AbstractContainerMenu(null, 0) {
            { // the game's layout: crafting result, 2x2 grid, armour from the head, main inventory, hotbar, off hand
                this.m_38897_(new Slot(new SimpleContainer(1), 0, 0, 0));
                CraftingContainer grid = new CraftingGrid();
                for (int i = 0; i < 4; i++) this.m_38897_(new Slot(grid, i, 0, 0));
                for (int i = 3; i >= 0; i--) this.m_38897_(new Slot(inventory, Inventory.ARMOR_START + i, 0, 0));
                for (int i = 9; i < Inventory.MAIN; i++) this.m_38897_(new Slot(inventory, i, 0, 0));
                for (int i = 0; i < 9; i++) this.m_38897_(new Slot(inventory, i, 0, 0));
                this.m_38897_(new Slot(inventory, Inventory.OFFHAND, 0, 0));
            }
            // Shift-click moves nothing here, unlike the game's inventory menu.
            @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
            @Override public boolean m_6875_(Player player) { return true; }
        };
        this.f_36096_ = f_36095_;
    }

    private static final class CraftingGrid extends SimpleContainer implements CraftingContainer { CraftingGrid() { super(4); } }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    @Override public void m_8119_() { super.m_8119_(); cooldowns.m_41518_(); }

    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) { case MAINHAND -> inventory.m_36056_(); case OFFHAND -> inventory.m_8020_(Inventory.OFFHAND); default -> inventory.m_8020_(Inventory.ARMOR_START + slot.m_20749_()); };
    }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        inventory.m_6836_(switch (slot) { case MAINHAND -> inventory.f_35977_; case OFFHAND -> Inventory.OFFHAND; default -> Inventory.ARMOR_START + slot.m_20749_(); }, stack);
    }
    /**
     * Builds a fresh list each call; the game returns the inventory's live armour list.
     */
    @Override public Iterable<ItemStack> m_6168_() { List<ItemStack> armor = new ArrayList<>(); for (int i = 0; i < 4; i++) armor.add(inventory.m_8020_(Inventory.ARMOR_START + i)); return armor; }

    public void m_36246_(Stat<?> stat) { stats.add(stat); }
    /**
     * No pickup delay, thrower or throwing motion is set, unlike the game's drop.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.3, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }
    public boolean m_36204_(BlockPos pos, Direction face, ItemStack stack) { return abilities.mayBuild; }
    public boolean m_142265_(Level level, BlockPos pos) { return abilities.mayBuild; }
    public void m_36320_() { setFallFlying(true); }
    /**
     * Blocks all damage when invulnerable; the game still lets sources that bypass invulnerability
     * through.
     */
    @Override public boolean m_6469_(DamageSource source, float amount) { return !abilities.invulnerable && super.m_6469_(source, amount); }
}

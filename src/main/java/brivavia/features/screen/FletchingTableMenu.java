/*
 * Fletching table menu built on the item-combiner layout, with three input slots and one result
 * slot. Whenever the inputs change, m_6640_ computes the result. The first recipe turns one fixed
 * item in slot 0, shafts in slot 1 and a known tip in slot 2 into up to 8 arrows. The second needs
 * slot 0 empty and a fixed arrow item in slot 1, and with a potion or a fixed item in slot 2 makes
 * up to 16 arrows. Taking the result runs m_142365_, which consumes inputs to match whichever
 * recipe applied.
 */
package brivavia.features.screen;

import brivavia.features.item.ModItems;
import brivavia.features.item.custom.AdvancedPotionItem;
import brivavia.features.util.ModTags;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.ItemCombinerMenuSlotDefinition;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class FletchingTableMenu extends ItemCombinerMenu {
    /**
     * Network constructor; extraData is never read, and a fixed ContainerLevelAccess constant
     * stands in for a real position.
     */
    public FletchingTableMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        this(pContainerId, inv, ContainerLevelAccess.f_39287_);
    }

    public FletchingTableMenu(int pContainerId, Inventory inv, ContainerLevelAccess pAccess) {
        super(ModMenuTypes.FLETCHING_TABLE_MENU.get(), pContainerId, inv, pAccess);
        addPlayerInventory(inv);
        addPlayerHotbar(inv);
    }

    @Override
    @NotNull
    public ItemStack m_7648_(@NotNull Player pPlayer, int pIndex) {
        // Shift-click always returns empty, so quick-moving from any slot moves nothing.
        return ItemStack.f_41583_;
    }

    @Override
    protected boolean m_6560_(@NotNull Player pPlayer, boolean pHasStack) {
        // The result can always be taken, with no cost check.
        return true;
    }

    @Override
    protected void m_142365_(@NotNull Player pPlayer, @NotNull ItemStack pStack) {
        // When slot 1 holds an arrow (the tipping recipe), the arrows used equal the taken count.
        // For example, 20 arrows give a result of 16, and taking it leaves 4. The shaft recipe
        // removes only one shaft per take.
        int count;
        if (f_39769_.m_8020_(1).m_41720_() instanceof ArrowItem) {
            count = pStack.m_41613_();
        } else {
            count = 1;
        }
        // Slot 0 loses one item; in the tipping recipe it is empty, and shrinkStackInSlot skips
        // empty stacks.
        shrinkStackInSlot(0, 1);
        shrinkStackInSlot(1, count);
        // An advanced potion in slot 2 is replaced by whatever getConsume returns, any other
        // potion item becomes a fixed item, and anything else loses one.
        ItemStack stack2 = f_39769_.m_8020_(2);
        if (stack2.m_150930_(ModItems.ADVANCED_POTION.get())) {
            AdvancedPotionItem advancedPotionItem = (AdvancedPotionItem) stack2.m_41720_();
            f_39769_.m_6836_(2, advancedPotionItem.getConsume(stack2, null));
        } else if (stack2.m_41720_() instanceof PotionItem){
            f_39769_.m_6836_(2, new ItemStack(Items.f_42590_));
        } else {
            shrinkStackInSlot(2, 1);
        }
        // smithing table use sound
        this.f_39770_.m_39292_((level, pos) -> level.m_46796_(1044, pos, 0));
    }

    @Override
    protected boolean m_8039_(BlockState pState) {
        // The menu stays valid only while the block at its position is this one block type.
        return pState.m_60713_(Blocks.f_50622_);
    }

    @Override
    public void m_6640_() {
        ItemStack stack0 = f_39769_.m_8020_(0);
        ItemStack stack1 = f_39769_.m_8020_(1);
        ItemStack stack2 = f_39769_.m_8020_(2);
        // The shaft recipe needs the fixed item in slot 0 and a shaft-tagged stack in slot 1; the
        // item in slot 2 picks the arrow type.
        if (stack1.m_204117_(ModTags.Items.MATERIALS_SHAFT) && stack0.m_150930_(Items.f_42402_)) {

            Item tip = stack2.m_41720_();
            Item result;

            if (tip == Items.f_42484_) {
                result = Items.f_42412_;
            } else if (tip == Items.f_151049_) {
                result = ModItems.AMETHYST_ARROW.get();
            } else if (tip == Items.f_220224_) {
                result = ModItems.ECHO_ARROW.get();
            } else if (tip == ModItems.OBSIDIAN_SHARD.get()) {
                result = ModItems.OBSIDIAN_ARROW.get();
            } else if (tip == Items.f_42695_) {
                result = ModItems.PRISMARINE_ARROW.get();
            } else {
                // An unrecognised tip clears the result and returns before the count is set.
                f_39768_.m_6836_(0, ItemStack.f_41583_);
                return;
            }

            // The output count is the shaft count capped at 8, so 5 shafts give 5 arrows and 12
            // give 8, yet only one shaft is consumed per take.
            f_39768_.m_6836_(0, new ItemStack(result, Math.min(8, stack1.m_41613_())));
        } else if(stack0.m_41619_() && stack1.m_150930_(Items.f_42412_)) {
            // Any potion item except the empty advanced potion copies its potion onto up to 16
            // output arrows, with the cap working as in the shaft recipe.
            if (stack2.m_41720_() instanceof PotionItem && !stack2.m_150930_(ModItems.ADVANCED_POTION_EMPTY.get())) {
                Potion potion = PotionUtils.m_43579_(stack2);
                ItemStack output = new ItemStack(Items.f_42738_, Math.min(16, stack1.m_41613_()));
                PotionUtils.m_43549_(output, potion);
                f_39768_.m_6836_(0, output);
            } else if (stack2.m_41720_() == Items.f_42525_) {
                f_39768_.m_6836_(0, new ItemStack(Items.f_42737_, Math.min(16, stack1.m_41613_())));
            } else {
                f_39768_.m_6836_(0, ItemStack.f_41583_);
            }
        } else {
            f_39768_.m_6836_(0, ItemStack.f_41583_);
        }
    }

    @Override
    @NotNull
    protected ItemCombinerMenuSlotDefinition m_266183_() {
        // Slot 0 accepts fletching-tagged items, slot 1 accepts shaft-tagged items or any
        // ArrowItem, and slot 2 accepts anything; the result goes in slot 3. The numbers are pixel
        // positions in the GUI.
        return ItemCombinerMenuSlotDefinition.m_266303_()
                .m_266197_(0, 9, 47, (stack) -> stack.m_204117_(ModTags.Items.MATERIALS_FLETCHING))
                .m_266197_(1, 27, 47, (stack) -> stack.m_204117_(ModTags.Items.MATERIALS_SHAFT) || stack.m_41720_() instanceof ArrowItem)
                .m_266197_(2, 76, 47, (stack) -> true).m_266198_(3, 134, 47).m_266441_();
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Index l + i * 9 + 9 skips inventory indices 0-8, which the hotbar uses. Rows are
                // 18 px apart from y 84, so row 1, column 2 is index 20 at (44, 102).
                this.m_38897_(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // Inventory indices 0-8 sit in a single row at y 142.
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }

    private void shrinkStackInSlot(int pIndex, int count) {
        ItemStack slotStack = this.f_39769_.m_8020_(pIndex);
        // Empty stacks are left alone; writing the shrunk stack back through the setter lets the
        // container register the change.
        if (!slotStack.m_41619_()) {
            slotStack.m_41774_(count);
            this.f_39769_.m_6836_(pIndex, slotStack);
        }
    }
}

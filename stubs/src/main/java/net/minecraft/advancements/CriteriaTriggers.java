// Stand-in for Minecraft's CriteriaTriggers: the triggers this mod fires; each firing is appended to FIRED.
package net.minecraft.advancements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class CriteriaTriggers {
    public record Fired(String trigger, ServerPlayer player, Object... args) {}
    public static final List<Fired> FIRED = new CopyOnWriteArrayList<>();

    public static final PlayerInteractTrigger f_10565_ = new PlayerInteractTrigger();
    public static final FilledBucketTrigger f_10576_ = new FilledBucketTrigger();
    public static final ItemUsedOnLocationTrigger f_10591_ = new ItemUsedOnLocationTrigger();
    public static final ConsumeItemTrigger f_10592_ = new ConsumeItemTrigger();

    /**
     * Records every call without testing any advancement criteria, unlike Minecraft, which grants
     * only to listeners whose conditions the player meets.
     */
    public static class PlayerInteractTrigger { public void m_61494_(ServerPlayer player, ItemStack stack, Entity entity) { FIRED.add(new Fired("player_interacted_with_entity", player, stack, entity)); } }
    public static class FilledBucketTrigger { public void m_38772_(ServerPlayer player, ItemStack stack) { FIRED.add(new Fired("filled_bucket", player, stack)); } }
    public static class ItemUsedOnLocationTrigger { public void m_285767_(ServerPlayer player, BlockPos pos, ItemStack stack) { FIRED.add(new Fired("placed_block", player, pos, stack)); } }
    public static class ConsumeItemTrigger { public void m_23682_(ServerPlayer player, ItemStack stack) { FIRED.add(new Fired("consume_item", player, stack)); } }
}

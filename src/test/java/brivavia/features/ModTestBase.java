package brivavia.features;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.host.ModLoader;

import org.junit.jupiter.api.BeforeAll;

/** Starts the mod once, as the README's start does; each test gets a fresh server level and player. */
public abstract class ModTestBase {
    protected final ServerLevel level = new ServerLevel();
    protected final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void startMod() {
        ModLoader.load();
    }

    /** Puts the stack in the player's main hand and returns it. */
    protected ItemStack hold(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }
}

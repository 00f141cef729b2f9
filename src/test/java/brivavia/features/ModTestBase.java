package brivavia.features;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.host.ModLoader;
import net.minecraftforge.network.simple.SimpleChannel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

/** Starts the mod once, as the README's start does; each test gets a fresh server level and player. */
public abstract class ModTestBase {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty level and a new
     * player.
     */
    protected final ServerLevel level = new ServerLevel();
    protected final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void startMod() {
        // Runs once for each test class, before any instance is made.
        ModLoader.load();
    }

    /** Clears the client player, screen and channel sender a test may have set, so no test depends on the order they run in. */
    @AfterEach
    void resetSharedState() {
        // Cleared after every test, pass or fail, so a test that sets these cannot leak into the
        // next.
        SimpleChannel.serverPlayer = null;
        Minecraft.m_91087_().setPlayer(null);
        Minecraft.m_91087_().setScreen(null);
    }

    /** Puts the stack in the player's main hand and returns it. */
    protected ItemStack hold(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }
}

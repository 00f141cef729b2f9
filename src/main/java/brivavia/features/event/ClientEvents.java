/*
 * Client-side Forge handlers for the mod's keys and tooltips. On key input, the activate key sends
 * a module packet with false and slot 0, else the elytra boost key sends a boost packet. A tick
 * handler polls the activate key's raw state and, once per hold, sends a module packet with true
 * and the index of the slot under the mouse in the survival or creative inventory screen. Slots in
 * a crafting container are skipped. Tooltip lines are filled in by AdvancedItemUtil.
 */
package brivavia.features.event;

import com.mojang.blaze3d.platform.InputConstants;

import brivavia.features.networking.ModMessages;
import brivavia.features.networking.packet.BoostC2SPacket;
import brivavia.features.networking.packet.ModuleC2SPacket;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.KeyBindings;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ClientEvents {

    @Mod.EventBusSubscriber(modid = "functionalfeatures", value = Dist.CLIENT)
    public static class ClientForgeEvents {


        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {

            // The else-if sends at most one packet per event, and the activate key is checked
            // first.
            if(KeyBindings.ACTIVATE_KEY.m_90859_()) {
                ModMessages.sendtoserver(new ModuleC2SPacket(false, 0));
            } else if(KeyBindings.ELYTRA_BOOST_KEY.m_90859_()) {
                ModMessages.sendtoserver(new BoostC2SPacket());
            }

        }

        @SubscribeEvent
        public static void onItemTooltip(ItemTooltipEvent event) {
            AdvancedItemUtil.putTooltip(event.getItemStack(), event.getToolTip());
        }

        /**
         * Counts END ticks since the activate key was last seen up; shared by every tick call.
         */
        private static int keyTicks = 0;
        private static boolean keyHeld = false;

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {

            // Only run on END phase
            if (event.phase != TickEvent.Phase.END) {
                return;
            }

            // keyHeld holds the key state read at the end of the previous tick, so the hovered
            // slot is sent one tick after the press is first seen.
            if (keyHeld) {
                // Trace: on tick N the key is read down; on tick N+1 the count becomes 1 and the
                // slot is sent; on N+2 it becomes 2 and nothing is sent until a release resets it
                // to 0.
                keyTicks++;

                // Send the hovered slot once, on the first tick the key is held
                if (keyTicks == 1) {
                    Slot hoverslot = null;

                    // Handle different screen types
                    if (Minecraft.m_91087_().f_91080_ instanceof InventoryScreen screen) {
                        // Only these two screen types are checked; on any other screen hoverslot
                        // stays null and nothing is sent.
                        hoverslot = screen.getSlotUnderMouse();
                    } else if (Minecraft.m_91087_().f_91080_ instanceof CreativeModeInventoryScreen screen) {
                        hoverslot = screen.getSlotUnderMouse();
                    }

                    if (hoverslot != null) {

                        // The slot's index within its own container, not its position in the open
                        // menu.
                        int slot = hoverslot.getSlotIndex();

                        Container inventory = hoverslot.f_40218_;

                        if(inventory instanceof CraftingContainer) {
                            // This return also skips the key read below, so keyHeld stays true and
                            // the next tick moves the count past 1.
                            return;
                        }

                        ModMessages.sendtoserver(new ModuleC2SPacket(true, slot));
                    }
                    // Returning here skips the key read, so keyHeld is re-read on the tick after
                    // the send.
                    return;
                }
            }

            // Reads the physical state of the key bound to ACTIVATE_KEY straight from the game
            // window on every tick, not through click events.
            keyHeld = InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(),
                    KeyBindings.ACTIVATE_KEY.getKey().m_84873_());
            if(!keyHeld) {
                keyTicks = 0;
            }
        }

        public static void register() {
            MinecraftForge.EVENT_BUS.register(ClientEvents.class);

        }

    }
}

// Host part (not a stand-in): the start command; loads the mod and prints what it registered.
package net.minecraftforge.fml.loading.host;

import java.util.*;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class ModStart {
    private ModStart() {}

    @SuppressWarnings("unchecked")
    public static void main(String[] args) {
        ModLoader.load();
        if (!MixinHost.ERRORS.isEmpty()) System.out.println("Mixin errors: " + MixinHost.ERRORS);
        System.out.println("Loaded mod " + ModLoader.MOD_ID + " (" + ModLoader.modInstance.getClass().getName() + ")");
        System.out.println("Mixin agent installed: " + MixinAgent.isInstalled());
        for (ForgeRegistry<?> registry : ForgeRegistries.all()) {
            List<String> ids = new ArrayList<>();
            for (ResourceLocation id : registry.getKeys()) if (id.toString().startsWith(ModLoader.MOD_ID + ":")) ids.add(id.toString());
            if (!ids.isEmpty()) System.out.println(registry.getRegistryName() + " (" + ids.size() + "): " + String.join(", ", ids));
        }
        for (SimpleChannel channel : NetworkRegistry.channels()) {
            System.out.println("Network channel " + channel.getName() + " version " + channel.getVersion() + ":");
            for (SimpleChannel.Registration<?> r : channel.registrations())
                System.out.println("  " + r.id() + " " + r.type().getName() + " " + r.direction());
        }
        for (ForgeRegistry<?> registry : ForgeRegistries.all())
            for (ResourceLocation id : registry.getKeys())
                if (id.toString().startsWith(ModLoader.MOD_ID + ":") && ((ForgeRegistry<Object>) registry).getValue(id) instanceof CreativeModeTab tab) {
                    List<String> entries = new ArrayList<>();
                    for (ItemStack stack : tab.getDisplayItems()) entries.add(String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
                    System.out.println("Creative tab " + id + " (" + entries.size() + "): " + String.join(", ", entries));
                }
        System.out.println("Key mappings:");
        for (KeyMapping k : Minecraft.m_91087_().f_91066_.keyMappings)
            System.out.println("  " + k.getName() + " [" + k.getCategory() + "] default key " + k.getDefaultKey().m_84873_());
        System.out.println("Event subscribers:");
        for (ModLoader.Subscriber s : ModLoader.subscribers) System.out.println("  " + s.type().getName() + " on " + s.bus() + " bus");
    }
}

// Stand-in for Minecraft's Potions: the vanilla potions this mod names, registered under their minecraft ids.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Potions {
    public static final Potion f_43598_ = register("empty", new Potion());
    public static final Potion f_43599_ = register("water", new Potion());

    private static Potion register(String name, Potion potion) { return ForgeRegistries.POTIONS.register(new ResourceLocation("minecraft", name), potion); }
}

// Stand-in for Minecraft's SoundEvents: the vanilla sounds this mod names, registered under minecraft ids.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11674_ = register("item.armor.equip_generic");
    public static final SoundEvent f_11769_ = register("item.bottle.empty");
    public static final SoundEvent f_11770_ = register("item.bottle.fill");
    public static final SoundEvent f_11771_ = register("item.bottle.fill_dragonbreath");
    public static final SoundEvent f_11772_ = register("block.brewing_stand.brew");
    public static final SoundEvent f_11778_ = register("item.bucket.empty");
    public static final SoundEvent f_11780_ = register("item.bucket.empty_lava");
    public static final SoundEvent f_11781_ = register("item.bucket.fill");
    public static final SoundEvent f_11833_ = register("entity.cow.milk");
    public static final SoundEvent f_11874_ = register("item.flintandsteel.use");
    public static final SoundEvent f_11897_ = register("block.enchantment_table.use");
    public static final SoundEvent f_11917_ = register("entity.generic.splash");
    public static final SoundEvent f_11937_ = register("block.fire.extinguish");
    public static final SoundEvent f_11972_ = register("entity.horse.saddle");
    public static final SoundEvent f_11978_ = register("entity.horse.angry");
    public static final SoundEvent f_12017_ = register("entity.item_frame.add_item");
    public static final SoundEvent f_12019_ = register("entity.item_frame.remove_item");
    public static final SoundEvent f_12073_ = register("entity.generic.drink");
    public static final SoundEvent f_12437_ = register("entity.splash_potion.throw");
    public static final SoundEvent f_12471_ = register("block.smithing_table.use");
    public static final SoundEvent f_12494_ = register("block.grindstone.use");
    public static final SoundEvent f_144200_ = register("item.bucket.fill_powder_snow");
    public static final SoundEvent f_144203_ = register("item.bucket.empty_powder_snow");
    public static final SoundEvent f_184214_ = register("item.bundle.drop_contents");
    public static final SoundEvent f_184215_ = register("item.bundle.insert");
    public static final SoundEvent f_184216_ = register("item.bundle.remove_one");
    public static final SoundEvent f_215771_ = register("entity.warden.sonic_boom");
    public static final SoundEvent f_271165_ = register("ui.button.click");
    private static SoundEvent register(String name) { ResourceLocation id = new ResourceLocation("minecraft", name); return ForgeRegistries.SOUND_EVENTS.register(id, new SoundEvent(id)); }
}

// Stand-in for Minecraft's PotionUtils: the members this mod calls. The potion id is stored under "Potion", extra effects under "CustomPotionEffects".
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {
    public static Potion m_43579_(ItemStack stack) { return m_43577_(stack.m_41783_()); }
    public static Potion m_43577_(CompoundTag tag) {
        if (tag == null || !tag.m_128441_("Potion")) return Potions.f_43598_;
        Potion p;
        try { p = ForgeRegistries.POTIONS.getValue(new ResourceLocation(tag.m_128461_("Potion"))); } catch (RuntimeException e) { p = null; }
        return p == null ? Potions.f_43598_ : p;
    }
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        if (potion == Potions.f_43598_) { stack.m_41749_("Potion"); return stack; }
        stack.m_41784_().m_128359_("Potion", String.valueOf(ForgeRegistries.POTIONS.getKey(potion)));
        return stack;
    }
    public static List<MobEffectInstance> m_43571_(ItemStack stack) {
        List<MobEffectInstance> out = new ArrayList<>();
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_("CustomPotionEffects")) return out;
        // Each entry gives only id, duration and amplifier, with ambient off and particles shown;
        // Minecraft also loads the saved ambient, particle and icon flags.
        for (Tag t : tag.m_128437_("CustomPotionEffects", 10)) {
            CompoundTag c = (CompoundTag) t;
            MobEffect effect;
            try { effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(c.m_128461_("id"))); } catch (RuntimeException e) { effect = null; }
            if (effect != null) out.add(new MobEffectInstance(effect, c.m_128451_("Duration"), c.m_128451_("Amplifier"), false, true));
        }
        return out;
    }
    public static List<MobEffectInstance> m_43547_(ItemStack stack) {
        List<MobEffectInstance> out = new ArrayList<>(m_43579_(stack).m_43488_());
        out.addAll(m_43571_(stack));
        return out;
    }
    public static ItemStack m_43552_(ItemStack stack, Collection<MobEffectInstance> effects) {
        if (effects.isEmpty()) return stack;
        CompoundTag tag = stack.m_41784_();
        ListTag list = tag.m_128437_("CustomPotionEffects", 10);
        for (MobEffectInstance e : effects) {
            // Only id, amplifier and duration are written; Minecraft also saves the ambient,
            // particle and icon flags.
            CompoundTag c = new CompoundTag();
            c.m_128359_("id", String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(e.m_19544_())));
            c.m_128405_("Amplifier", e.m_19564_());
            c.m_128405_("Duration", e.m_19557_());
            list.add(c);
        }
        tag.m_128365_("CustomPotionEffects", list);
        return stack;
    }
    public static int m_43575_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("CustomPotionColor")) return tag.m_128451_("CustomPotionColor");
        return m_43579_(stack) == Potions.f_43598_ ? 16253176 : m_43564_(m_43547_(stack));
    }
    public static int m_43564_(Collection<MobEffectInstance> effects) {
        if (effects.isEmpty()) return 3694022;
        float r = 0, g = 0, b = 0; int n = 0;
        // Every effect is mixed in; Minecraft skips effects whose particles are hidden.
        for (MobEffectInstance e : effects) {
            int c = e.m_19544_().m_19484_(), w = e.m_19564_() + 1;
            r += w * ((c >> 16) & 255) / 255.0F; g += w * ((c >> 8) & 255) / 255.0F; b += w * (c & 255) / 255.0F; n += w;
        }
        return (int) (r / n * 255.0F) << 16 | (int) (g / n * 255.0F) << 8 | (int) (b / n * 255.0F);
    }
    public static void m_43555_(ItemStack stack, List<Component> tooltip, float durationFactor) {
        List<MobEffectInstance> effects = m_43547_(stack);
        if (effects.isEmpty()) { tooltip.add(Component.m_237115_("effect.none")); return; }
        for (MobEffectInstance e : effects) {
            String key = "effect." + String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(e.m_19544_())).replace(':', '.');
            int ticks = (int) (e.m_19557_() * durationFactor), secs = ticks / 20;
            // The level is appended as a plain number; Minecraft uses the potion.potency
            // translations.
            String suffix = (e.m_19564_() > 0 ? " " + (e.m_19564_() + 1) : "") + (ticks > 20 ? String.format(" (%d:%02d)", secs / 60, secs % 60) : "");
            tooltip.add(Component.m_237115_(key).m_7220_(Component.m_237113_(suffix)));
        }
    }
}

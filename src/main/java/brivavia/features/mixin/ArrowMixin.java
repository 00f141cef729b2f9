/*
 * Lets an Arrow carry a mod arrow stack in synced entity data, and routes its pickup item,
 * per-tick motion, inertia and impacts through that stack's AdvancedArrowItem. The stack lives in
 * the ARROW_STACK entry, which gets an empty default when the entity's synced data is defined and
 * is read or written through the ItemAccessor methods. getPickupItemMixin returns that stack when
 * it holds an AdvancedArrowItem, and the tick and impact code then defer to that item. Other
 * arrows get a pickup item built from the arrow's potion and effect set.
 */
package brivavia.features.mixin;

import java.util.Set;

import brivavia.features.item.custom.arrows.AdvancedArrowItem;
import brivavia.features.item.custom.arrows.AmethystArrowItem;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ItemAccessor;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Implements(@Interface(iface = ItemAccessor.class, prefix = "functionalfeatures$"))
@Mixin(Arrow.class)
public abstract class ArrowMixin extends AbstractArrow {

    @Final @Shadow private Set<MobEffectInstance> f_36852_;
    @Shadow private Potion f_36855_;
    @Shadow private boolean f_36853_;
    @Shadow public abstract int m_36889_();

    protected ArrowMixin(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected ItemStack m_7941_() {
        return null;
    }

    /**
     * Registered against Arrow.class, so every Arrow has this entry; its value is set through
     * functionalfeatures$setArrowStack and is carried with the rest of the entity's synced data.
     */
    private static final EntityDataAccessor<ItemStack> ARROW_STACK = SynchedEntityData.m_135353_(Arrow.class, EntityDataSerializers.f_135033_);

    /**
     * Replaces the return value in every case, so the branches below alone decide what the arrow
     * gives back.
     */
    @Inject(method = "getPickupItem", at = @At("RETURN"), cancellable = true)
    protected void getPickupItemMixin(CallbackInfoReturnable<ItemStack> cir) {
        ItemStack stack = this.f_19804_.m_135370_(ARROW_STACK);
        if (stack.m_41720_() instanceof AdvancedArrowItem) {
            cir.setReturnValue(stack);
        } else if (this.f_36852_.isEmpty() && this.f_36855_ == Potions.f_43598_) {
            cir.setReturnValue(new ItemStack(Items.f_42412_));
        } else {
            ItemStack itemstack = new ItemStack(Items.f_42738_);
            PotionUtils.m_43549_(itemstack, this.f_36855_);
            PotionUtils.m_43552_(itemstack, this.f_36852_);
            if (this.f_36853_) {
                itemstack.m_41784_().m_128405_("CustomPotionColor", this.m_36889_());
            }
            cir.setReturnValue(itemstack);
        }
    }

    @Inject(method = "tick", at = @At("TAIL"))
    protected void tick(CallbackInfo ci) {
        // Runs after the target's tick; only an AdvancedArrowItem gets a trail, and amethyst
        // arrows also have their motion reshaped.
        if (this.m_7941_().m_41720_() instanceof AdvancedArrowItem arrowItem) {
            arrowItem.trail(this);
            if(arrowItem instanceof AmethystArrowItem) {
                Vec3 v = this.m_20184_();
                boolean farFromOwner = false;
                if(this.m_19749_() != null) {
                    farFromOwner = this.m_19749_().m_20270_(this) > 8.0F;
                }
                // When the motion's m_82553_ value is under 6 and the owner is more than 8 away,
                // horizontal motion grows by 8.75% a tick, e.g. (1, 0, 1) becomes (1.0875, 0.0125,
                // 1.0875). Ten such ticks compound to about 2.31 times. Vertical motion gains
                // 0.0125 every tick regardless, and an arrow with no owner gets no boost.
                float boost = v.m_82553_() < 6.0 && farFromOwner ? 1.0875f : 1.0f;
                this.m_20334_(boost * v.f_82479_, v.f_82480_ + 0.0125f, boost * v.f_82481_);
            }
        }
    }

    /**
     * Adds the ARROW_STACK default, ItemStack.f_41583_, after the target's own entries, so
     * getArrowStack has a value before any set.
     */
    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void defineCustomData(CallbackInfo ci) {
        this.f_19804_.m_135372_(ARROW_STACK, ItemStack.f_41583_);
    }

    /**
     * The inertia value is computed for each arrow by AdvancedItemUtil.getArrowInertia.
     */
    @Override
    protected float m_6882_() {
        return AdvancedItemUtil.getArrowInertia(this);
    }

    // The item's impact hooks run where the arrow hits; an entity's before the hit, so a changed
    // motion counts in its damage.
    @Override
    protected void m_5790_(EntityHitResult pResult) {
        if (this.m_7941_().m_41720_() instanceof AdvancedArrowItem arrowItem) arrowItem.impactEntity(this, pResult.m_82443_());
        super.m_5790_(pResult);
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        // The block hook runs after the target's handling, so impactBlock sees the arrow as that
        // handling left it.
        super.m_8060_(pResult);
        if (this.m_7941_().m_41720_() instanceof AdvancedArrowItem arrowItem) arrowItem.impactBlock(this);
    }

    /**
     * With the functionalfeatures$ prefix, this method and the setter below implement
     * ItemAccessor's getArrowStack and setArrowStack on Arrow.
     */
    public ItemStack functionalfeatures$getArrowStack() {
        return this.f_19804_.m_135370_(ARROW_STACK);
    }

    public void functionalfeatures$setArrowStack(ItemStack stack) {
        this.f_19804_.m_135381_(ARROW_STACK, stack);
    }
}

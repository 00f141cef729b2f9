/*
 * Deferred register for the mod's menu types. The fletching menu type is created when Forge fires
 * the menu registry event on the bus passed to register().
 */
package brivavia.features.screen;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    /**
     * Bound to the functionalfeatures namespace, so the menu's id is
     * functionalfeatures:fletching_table_menu.
     */
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "functionalfeatures");

    // Made from the FriendlyByteBuf constructor, which is what the client side opens the menu with.
    public static final RegistryObject<MenuType<FletchingTableMenu>> FLETCHING_TABLE_MENU =
            MENUS.register("fletching_table_menu", () -> IForgeMenuType.create(FletchingTableMenu::new));

    /**
     * Must get the mod event bus; until that event fires, FLETCHING_TABLE_MENU has no value to
     * return.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}

/*
 * Declares two client key mappings, an activate key and an elytra boost key, identified by
 * translation keys and grouped under one shared features category. Both use the in-game conflict
 * context with no modifier and keyboard key codes as defaults.
 */
package brivavia.features.util;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

public final class KeyBindings {

    /**
     * Translation key for the category heading that both mappings are listed under.
     */
    public static final String KEY_CATEGORY_FEATURES = "key.category.functionalfeatures.features";
    public static final String KEY_ACTIVATE = "key.functionalfeatures.activate";

    public static final String KEY_ROCKET = "key.functionalfeatures.rocket";

    // Default key: grave accent (96)
    public static final KeyMapping ACTIVATE_KEY = new KeyMapping(KEY_ACTIVATE, KeyConflictContext.IN_GAME, KeyModifier.NONE,
            InputConstants.Type.KEYSYM, 96, KEY_CATEGORY_FEATURES);

    // Default key: H (72)
    public static final KeyMapping ELYTRA_BOOST_KEY = new KeyMapping(KEY_ROCKET, KeyConflictContext.IN_GAME, KeyModifier.NONE,
            InputConstants.Type.KEYSYM, 72, KEY_CATEGORY_FEATURES);

}

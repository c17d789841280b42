package com.sylevex.soulboundarmory.mixin;

import java.lang.reflect.Method;

import net.minecraftforge.common.TierSortingRegistry;

/**
 * Reaches TierSortingRegistry's private recalculateItemTiers by reflection, so it works whether
 * or not a mixin transformer runs.
 */
public class TierSortingRegistryMixin {
    public static void invokeRecalculateItemTiers() {
        try {
            Method method = TierSortingRegistry.class.getDeclaredMethod("recalculateItemTiers");
            method.setAccessible(true);
            // The null receiver works only for a static method. Any reflective failure is rethrown
            // unchecked, keeping the cause.
            method.invoke(null);
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception);
        }
    }
}

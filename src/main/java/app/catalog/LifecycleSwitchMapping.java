/*
 * Static table mapping Lifecycle.Event ordinals to the case numbers that LifecycleEventHandler
 * tests: ON_START is 1, ON_RESUME 2, ON_PAUSE 3 and every other event 0. Each store is guarded, so
 * a constant that is absent at runtime leaves its slot at 0.
 */
package app.catalog;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}

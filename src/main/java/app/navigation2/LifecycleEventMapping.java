/*
 * Maps each Lifecycle.Event ordinal to a switch case number: ON_RESUME maps to 1 and every other
 * event stays 0.
 */
package app.navigation2;

import androidx.lifecycle.Lifecycle;

/** Ordinal table used when switching over lifecycle events. */
public abstract class LifecycleEventMapping {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[Lifecycle.Event.values().length];
    // If ON_RESUME is absent at runtime, the error is ignored and that slot keeps 0.
    try {
      mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    $EnumSwitchMapping$0 = mapping;
  }
}

/*
 * Lookup table, built once at class load, whose slots 0 to 3 hold the values 1 to 4.
 */
package app.slider;

import promo.BasketKind;

public abstract class SliderTypeMapping {
  public static final int[] $EnumSwitchMapping$0;

  static {
    // The array length follows BasketKind.values(), and each entry is written in its own try
    // block, so a NoSuchFieldError leaves only that slot at 0.
    int[] mapping = new int[BasketKind.values().length];
    try {
      BasketKind kind = BasketKind.BASKET;
      mapping[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      BasketKind kind = BasketKind.BASKET;
      mapping[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      BasketKind kind = BasketKind.BASKET;
      mapping[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      BasketKind kind = BasketKind.BASKET;
      mapping[3] = 4;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}

/*
 * Builds one lookup table when the class loads, sized to the number of yi.a_2 constants, and
 * writes six fixed slots.
 */
package reflect.descriptors;

// Maps enum ordinals to the case numbers of a when-expression.
public abstract class EnumSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the constant count so any ordinal is a valid index; slots not written below
        // keep the array default of 0.
        int[] mapping = new int[yi.a_2.values().length];
        try {
            ei.f_2 ignored = yi.a_2.b;
            // Slot 2 gets case 1, then slots 4, 5, 3, 0 and 1 get cases 2 to 6. A NoSuchFieldError
            // only skips its own slot, leaving it 0, instead of failing class initialization.
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ei.f_2 ignored = yi.a_2.b;
            mapping[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ei.f_2 ignored = yi.a_2.b;
            mapping[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ei.f_2 ignored = yi.a_2.b;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ei.f_2 ignored = yi.a_2.b;
            mapping[0] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ei.f_2 ignored = yi.a_2.b;
            mapping[1] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

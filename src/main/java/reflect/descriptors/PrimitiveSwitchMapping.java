/*
 * Fills a table once at class load that gives the eight listed di.n_2 constants case numbers 1 to
 * 8, in the order BOOLEAN, CHAR, BYTE, SHORT, INT, FLOAT, LONG, DOUBLE.
 */
package reflect.descriptors;

// Maps primitive type ordinals to the case numbers of a when-expression.
public abstract class PrimitiveSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // One slot per constant; any constant not listed keeps 0. Example: if INT had ordinal 4,
        // slot 4 would hold 5.
        int[] mapping = new int[di.n_2.values().length];
        try {
            // A NoSuchFieldError for a constant absent at run time is swallowed so the remaining
            // slots still fill.
            mapping[di.n_2.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[di.n_2.CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[di.n_2.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[di.n_2.SHORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[di.n_2.INT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[di.n_2.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[di.n_2.LONG.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[di.n_2.DOUBLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

package r;

/**
 * The shared values table of enums that R8 unboxed to ints: an unboxed enum's constants are the
 * numbers 1..count (0 stands for null), so its values() is that range.
 */
public final class EnumUtils {

    private EnumUtils() {
    }

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}

package app.delivery;

import app.address.OpenStatus;

/* Ordinal-to-case table used by switches over OpenStatus. */
public abstract class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Indexed by ordinal; a missing constant is skipped, leaving zero, which selects the
        // default branch.
        int[] mapping = new int[OpenStatus.values().length];
        try {
            OpenStatus status = OpenStatus.OPEN;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            OpenStatus status = OpenStatus.OPEN;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}

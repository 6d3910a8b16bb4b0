package app.theme;

import mv.ThemeMode;

public abstract class ThemeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Indices 0 to 2 are written directly, so ThemeMode needs at least three constants. Only
        // NoSuchFieldError is caught, not index errors.
        int[] is = new int[ThemeMode.values().length];
        try {
            ThemeMode mode = ThemeMode.LIGHT;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ThemeMode mode = ThemeMode.LIGHT;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ThemeMode mode = ThemeMode.LIGHT;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}

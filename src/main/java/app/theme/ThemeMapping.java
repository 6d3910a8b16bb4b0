package app.theme;

import app.appearance.AppTheme;

public abstract class ThemeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Indices 0 to 2 are written directly, so AppTheme needs at least three constants. Only
        // NoSuchFieldError is caught, not index errors.
        int[] is = new int[AppTheme.values().length];
        try {
            AppTheme mode = AppTheme.LIGHT;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AppTheme mode = AppTheme.LIGHT;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AppTheme mode = AppTheme.LIGHT;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}

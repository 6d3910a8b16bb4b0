package app.catalog;

import app.animation.LambdaContent;
import app.lambdas.TextStyle;

public abstract class ThemeHolder {
    /**
     * default text style, created once on class load and shared.
     */
    public static final TextStyle defaultTheme = new TextStyle(LambdaContent.variant27, false, 2143631941);

}

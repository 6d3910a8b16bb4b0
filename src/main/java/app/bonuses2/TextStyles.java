package app.bonuses2;

import app.animation.LambdaContent;

/**
 * All three are final and assigned once at class load, then shared by every user. Each passes
 * false as its second argument.
 */
public abstract class TextStyles {
    public static final r1.c_2 defaultStyle;
    public static final r1.c_2 compactStyle;
    public static final r1.c_2 largeStyle;

    // Each content lambda is wrapped together with its fixed group key
    static {
        LambdaContent variant12 = LambdaContent.variant12;
        defaultStyle = new r1.c_2(variant12, false, 140359450);
        LambdaContent variant13 = LambdaContent.variant13;
        compactStyle = new r1.c_2(variant13, false, -1192194095);
        LambdaContent variant14 = LambdaContent.variant14;
        largeStyle = new r1.c_2(variant14, false, -1760166318);
    }
}

package app.chat2;

import app.animation.LambdaContent;

/**
 * Both fields are final and assigned only in this static block.
 */
public abstract class ButtonStyles {
    public static final r1.c_2 headerStyle;
    public static final r1.c_2 bodyStyle;

    // Each content lambda is wrapped together with its fixed group key
    static {
        LambdaContent variant21 = LambdaContent.variant21;
        headerStyle = new r1.c_2(variant21, false, 1006149021);
        LambdaContent variant22 = LambdaContent.variant22;
        bodyStyle = new r1.c_2(variant22, false, 1542753623);
    }
}

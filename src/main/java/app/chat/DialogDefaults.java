/*
 * Two shared r1.c_2 values built once at class load, one from the default LambdaContent and one
 * from the dismiss LambdaContent, each with false and its own fixed key.
 */
package app.chat;

import app.animation.LambdaContent;

public abstract class DialogDefaults {
    public static final r1.c_2 defaultOptions;
    public static final r1.c_2 dismissOptions;

    static {
        LambdaContent lambdaContent = LambdaContent.defaultContent;
        defaultOptions = new r1.c_2(lambdaContent, false, -194913896);
        LambdaContent lambdaContent$ = LambdaContent.dismissContent;
        dismissOptions = new r1.c_2(lambdaContent$, false, -517047186);
    }
}

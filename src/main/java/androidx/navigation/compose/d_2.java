/*
 * Holds one shared r1.c_2, built once at class load from the dialog LambdaContent, false and a
 * fixed integer key.
 */
package androidx.navigation.compose;

import app.animation.LambdaContent;

public abstract class d_2 {
    public static final r1.c_2 a;

    static {
        LambdaContent content = LambdaContent.dialogContent;
        a = new r1.c_2(content, false, -1092249270);
    }
}

/*
 * Holds one shared r1.c_2 built once in the static initializer from b_2.e, false and a fixed
 * integer key.
 */
package androidx.navigation.compose;

public abstract class c_2 {
    public static final r1.c_2 a;

    static {
        b_2 content = b_2.e;
        a = new r1.c_2(content, false, 127448943);
    }
}

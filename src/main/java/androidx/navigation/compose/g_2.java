/*
 * An m5.w_2 tied to an h_2 navigator that keeps the given content. It also has four Function1
 * slots that start null and can be assigned later.
 */
package androidx.navigation.compose;

import kotlin.jvm.functions.Function1;

public final class g_2 extends m5.w_2 {
    /**
     * Holds the r1.c_2 passed in; the assignment shows r1.c_2 is a qh.m_2.
     */
    public final qh.m_2 j;
    public Function1 k;
    public Function1 l;
    public Function1 m;
    public Function1 n;

    public g_2(h_2 navigator, r1.c_2 content) {
        super(navigator);
        this.j = content;
    }
}

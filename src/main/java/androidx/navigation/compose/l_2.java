/*
 * An m5.w_2 and m5.d_2 built from an m_2 navigator. It creates its own m3.l_2 and always uses the
 * shared d_2.a content.
 */
package androidx.navigation.compose;

public final class l_2 extends m5.w_2 implements m5.d_2 {
    public final m3.l_2 j;
    public final qh.l_2 k;

    public l_2(m_2 navigator) {
        super(navigator);
        this.j = new m3.l_2();
        this.k = d_2.a;
    }
}

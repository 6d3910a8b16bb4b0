/*
 * Iterable over a g_2 whose iterator() builds a new i_2 on every call, so each loop starts from
 * index 0. Mode 0 is passed on as 0 and any other mode as 1.
 */
package yk;

import java.util.Iterator;

public final class j_2 implements Iterable, rh.a_2 {
    public final int a;
    public final g_2 b;

    public j_2(g_2 source, int mode) {
        a = mode;
        b = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.a) {
            case 0: {
                return new i_2(b, 0);
            }
            default: {
                return new i_2(b, 1);
            }
        }
    }
}

/*
 * Read-only iterator over a g_2 that walks indices 0 up to f() - 1 in order. It calls i() or g()
 * for each index depending on mode. Element access goes through the source at each step.
 */
package yk;

import java.util.Iterator;

public final class i_2 implements Iterator, rh.a_2 {
    // Mode 0 yields elements through i(), any other mode through g()
    public final int a;
    public final g_2 c;
    /**
     * Remaining count, set to source.f() at construction and lowered by one on each next();
     * hasNext is true while it is above zero.
     */
    public int b;

    /**
     * Both branches assign the same fields, so any mode gives the same starting state.
     */
    public i_2(g_2 source, int mode) {
        a = mode;
        if (mode != 1) {
            c = source;
            b = source.f();
            return;
        }
        c = source;
        b = source.f();
    }

    @Override
    public final void remove() {
        // Every mode throws here, so elements can never be removed through this iterator.
        switch (this.a) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.a) {
            case 0: {
                return b > 0;
            }
            default: {
                return b > 0;
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.a) {
            case 0: {
                // c.f() minus the count before decrement is the index; with f() = 3 the calls read
                // index 0, 1 and then 2, leaving b at 0. f() is re-read each time, so if it
                // changes mid-walk the indices shift.
                return c.i(c.f() - (b--));
            }
            default: {
                return c.g(c.f() - (b--));
            }
        }
    }
}

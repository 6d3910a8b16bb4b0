/*
 * Implements k0_2 by forwarding each of a, c and f unchanged to the wrapped delegate, adding no
 * behavior of its own.
 */
package camera.zoom;

import a0.l_2;

import app.profile3.k0_2;

import z.o_2;
import z.q1_2;

public final class ZoomDelegate implements k0_2 {
    public final o_2 delegate;

    public ZoomDelegate(o_2 result) {
        this.delegate = result;
    }

    @Override // x.k0_2
    public final q1_2 a() {
        return this.delegate.a();
    }

    @Override // x.k0_2
    public final void c(l_2 exifTagWriter) {
        this.delegate.c(exifTagWriter);
    }

    @Override // x.k0_2
    public final long f() {
        return this.delegate.f();
    }
}

/*
 * Immutable snapshot of a zoom ratio, its maximum and minimum, and a linear zoom, exposing the
 * ratio through a(). from copies fields a, b, c and d of the source, in that order, into
 * zoomRatio, maxZoomRatio, minZoomRatio and linearZoom.
 */
package camera.zoom;

import r.s2_2;

import app.profile3.o1_2;

public final class ZoomState implements o1_2 {
    public final float linearZoom;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float zoomRatio;

    public ZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    public static ZoomState from(s2_2 state) {
        return new ZoomState(state.a, state.b, state.c, state.d);
    }

    @Override // x.o1_2
    public final float a() {
        return this.zoomRatio;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ZoomState)) {
            return false;
        }
        ZoomState zoomState = (ZoomState) obj;
        // Compares raw float bits, so NaN equals NaN and 0.0f differs from -0.0f, which matches
        // the bits fed into hashCode.
        return Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(zoomState.zoomRatio) && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(zoomState.maxZoomRatio) && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(zoomState.minZoomRatio) && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(zoomState.linearZoom);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from the zoomRatio bits XOR 1000003. Then, for the maximum, the minimum and the
        // linear zoom in turn, it multiplies by 1000003 and XORs in the next bits, and int
        // overflow wraps silently.
        return (((((Float.floatToIntBits(this.zoomRatio) ^ 1000003) * 1000003) ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003 ^ Float.floatToIntBits(this.linearZoom);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ImmutableZoomState{zoomRatio=" + this.zoomRatio + ", maxZoomRatio=" + this.maxZoomRatio + ", minZoomRatio=" + this.minZoomRatio + ", linearZoom=" + this.linearZoom + "}";
    }
}

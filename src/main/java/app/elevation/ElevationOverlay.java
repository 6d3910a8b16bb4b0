/*
 * Takes a snapshot of elevation-overlay settings from the given context at construction: an
 * enabled flag, three colours and the display density. Each attribute lookup passes a fallback,
 * false for the flag and 0 for the colours, and every field is final.
 */
package app.elevation;

import android.content.Context;

import com.bumptech.glide.d_2;
import com.fastrunkitchen.R;

public final class ElevationOverlay {
    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;
    /**
     * Math.round gives the long 5 here, which the cast turns into the int 5.
     */
    public static final int ELEVATION_SCALE = (int) Math.round(5.1000000000000005);
    public ElevationOverlay(Context context) {
        boolean enabled = d_2.I1(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = d_2.I0(context, R.attr.elevationOverlayColor, 0);
        int accentColor = d_2.I0(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = d_2.I0(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }
}

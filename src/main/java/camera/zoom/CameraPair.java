/*
 * Holder for a primary and a secondary value, with no equality beyond identity.
 */
package camera.zoom;

import z.u1_2;

public final class CameraPair {
    public final u1_2 primary;
    public final u1_2 secondary;

    public CameraPair(u1_2 primary, u1_2 secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}

package animation2;

import app.navigation2.ComposeHelpers;

import cachesync.StateValue;

import units.PackedSize;

public final class OffsetStateHolder implements StateHolder {
    /**
     * Starts at packed value 0, so both halves, and therefore both coordinates, are zero.
     */
    public final StateValue offsetState = ComposeHelpers.createDefaultState(new PackedSize(0L));
}

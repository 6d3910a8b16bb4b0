/*
 * StateHolder exposing a mutable Compose state that holds a PackedSize, initially with packed
 * value 0.
 */
package animation2;

import app.navigation2.ComposeHelpers;

import androidx.compose.runtime.MutableState;

import units.PackedSize;

public final class OffsetStateHolder implements StateHolder {
    public final MutableState offsetState = ComposeHelpers.createDefaultState(new PackedSize(0L));
}

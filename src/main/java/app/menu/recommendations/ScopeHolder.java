package app.menu.recommendations;

import app.menu.state.CoroutineInfo;

import com.google.android.gms.internal.measurement.h4_2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScopeHolder implements CustomComboState {
    /**
     * Each holder creates its own flow at construction, seeded with a CoroutineInfo of two nulls.
     */
    public final MutableStateFlow scope = h4_2.a(new CoroutineInfo(null, null));
}

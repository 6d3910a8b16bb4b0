/*
 * Holds a mutable state flow seeded with a CoroutineInfo built from two nulls.
 */
package app.menu.recommendations;

import app.menu.state.CoroutineInfo;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScopeHolder implements CustomComboState {
    public final MutableStateFlow scope = StateFlowKt.MutableStateFlow(new CoroutineInfo(null, null));
}

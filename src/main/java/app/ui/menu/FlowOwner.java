package app.ui.menu;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Makes the coroutine scope that owns a component's long-lived state flows. A supervisor job, so
 * one failing flow does not cancel the others. Unscoped: the components wrap it in a scoped
 * (double-checked) provider, so each component gets one scope.
 */
public final class FlowOwner implements Provider<CoroutineScope> {

    public static final FlowOwner INSTANCE = new FlowOwner();

    private FlowOwner() {
    }

    @Override
    public CoroutineScope get() {
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
    }
}

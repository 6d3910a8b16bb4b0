package app.ui.menu;

import coroutines.DefaultCoroutineDispatchers;
import javax.inject.Provider;

/**
 * Unscoped providers that the components wrap in a scoped (double-checked) provider.
 */
public final class Providers {

    /** Makes the app's coroutine dispatchers, read through LazyResourceSource. */
    public static final Provider RESOURCE_PROVIDER = new Provider() {
        @Override
        public Object get() {
            return new DefaultCoroutineDispatchers();
        }
    };

    private Providers() {
    }
}

/*
 * Supplies CoroutineDispatchers from Providers.RESOURCE_PROVIDER. Dagger's DoubleCheck creates the
 * value on the first get and reuses it for every later call.
 */
package app.resources;

import app.ui.menu.Providers;
import javax.inject.Provider;
import scope.CoroutineDispatchers;
import dagger.internal.DoubleCheck;

/**
 * 延迟资源数据源。
 */
public final class LazyResourceSource
    implements ResourceSource {

    public Provider resourceRef = DoubleCheck.provider(
        Providers.RESOURCE_PROVIDER);

    public final CoroutineDispatchers getResource() {
        return (CoroutineDispatchers) resourceRef.get();
    }
}

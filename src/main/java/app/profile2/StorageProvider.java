/*
 * Feature exposing a ThemeHolder built lazily from the context through two nested
 * SwitchingProviders. DoubleCheck caches the first result, so getStorage returns the same instance
 * on every call.
 */
package app.profile2;

import android.content.Context;

import app.config.SwitchingProvider;

import internal.provider.InstanceFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import app.theme.api.ThemeHolder;

public final class StorageProvider implements StorageAccess {
    public Provider lazyStorage;

    public StorageProvider(Context context) {
        this.lazyStorage = DoubleCheck.provider(new SwitchingProvider(new SwitchingProvider(InstanceFactory.of(context), 14), 15));
    }

    public final ThemeHolder getStorage() {
        return (ThemeHolder) this.lazyStorage.get();
    }
}

/*
 * Supplies RemoteSettings from a FeatureApi each time get() is called. Every mode ends in the same
 * source.remoteSettings() call. Dagger's checkNotNullFromComponent throws if that call returns
 * null, so get() never hands out null.
 */
package app.di4;

import app.settings2.FeatureApi;
import app.settings2.RemoteSettings;

public final class CachingProviderFactory implements javax.inject.Provider {

    public final int mode;
    public final FeatureApi source;

    public CachingProviderFactory(FeatureApi featureApi, int mode) {
        this.mode = mode;
        this.source = featureApi;
    }

    /**
     * Case 0 and the default branch are identical, so any int passed as mode gives the same
     * result.
     */
    public final RemoteSettings createCached() {
        switch (mode) {
            case 0: {

                RemoteSettings settingsSync = source.remoteSettings();
                dagger.internal.Preconditions.checkNotNullFromComponent(settingsSync);
                return settingsSync;

            }
            default: {

                RemoteSettings settingsSync = source.remoteSettings();
                dagger.internal.Preconditions.checkNotNullFromComponent(settingsSync);
                return settingsSync;

            }

        }

    }

    /**
     * get() only dispatches to createCached; nothing is stored between calls, so each call asks
     * source again.
     */
    @Override
    public final Object get() {
        switch (mode) {
            case 0: {
                return this.createCached();
            }
            default: {
                return this.createCached();
            }

        }

    }
}

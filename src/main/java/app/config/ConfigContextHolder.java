/*
 * Holds a single Android Context and returns it from getContext, so one object can serve as
 * ConfigSource, FeaturesInteractor and FeatureHost.
 */
package app.config;

import android.content.Context;

import features.FeaturesInteractor;
import host.FeatureHost;

public final class ConfigContextHolder implements ConfigSource, FeaturesInteractor, FeatureHost {
    public final Context value;

    public ConfigContextHolder(Context value) {
        this.value = value;
    }

    /** The context the feature graph is rebuilt with (app.storage.ProfileDataInteractor). */
    @Override
    public Context getContext() {
        return value;
    }
}

package app.loading;

import features.FeatureRegistry;
import javax.inject.Provider;
import launch.LaunchRepositoryProvider;

public final class LoadingStateHolder {

    /**
     * volatile so a write from one thread is seen by others; starts as LOADING.
     */
    public volatile NavTab state = NavTab.LOADING;

    /**
     * Chooses the start tab: PREVIEW while this is the app's first launch (the onboarding has not
     * been shown yet), MENU otherwise. Throws IllegalStateException when no LaunchRepositoryProvider
     * feature is registered.
     */
    public final void load() {
        Provider<?> provider = FeatureRegistry.getFeatures().get(LaunchRepositoryProvider.class);
        Object feature = provider != null ? provider.get() : null;
        if (!(feature instanceof LaunchRepositoryProvider)) {
            throw new IllegalStateException("LaunchRepositoryProvider feature not found");
        }
        boolean firstLaunch = ((LaunchRepositoryProvider) feature).getLaunchRepository().getShouldBeRequested().getValue();
        state = firstLaunch ? NavTab.PREVIEW : NavTab.MENU;
    }
}

/*
 * Supplies an ActivityWatcher by casting its LaunchRepositoryProvider source to NotificationModule
 * and reading activityWatcherProvider. get() delegates to provideActivityWatcher(), and both
 * branches of each switch act alike, so index 0 and any other value behave the same.
 */
package app.core;

import activity.ActivityWatcher;
import launch.LaunchRepositoryProvider;
import modules.NotificationModule;

public final class ManagerCaseProvider implements javax.inject.Provider {

    public final int caseIndex;
    public final LaunchRepositoryProvider source;

    public ManagerCaseProvider(LaunchRepositoryProvider launchRepositoryProvider, int i) {
        this.caseIndex = i;
        this.source = launchRepositoryProvider;
    }

    public final ActivityWatcher provideActivityWatcher() {
        // A source that is not a NotificationModule makes the cast throw, and a null watcher makes
        // checkNotNullFromComponent throw; each call repeats the lookup.
        switch (this.caseIndex) {
            case 0:
                ActivityWatcher activityWatcher = (ActivityWatcher) ((NotificationModule) this.source).activityWatcherProvider.get();
                dagger.internal.Preconditions.checkNotNullFromComponent(activityWatcher);
                return activityWatcher;
            default:
                ActivityWatcher activityWatcher2 = (ActivityWatcher) ((NotificationModule) this.source).activityWatcherProvider.get();
                dagger.internal.Preconditions.checkNotNullFromComponent(activityWatcher2);
                return activityWatcher2;
        }
    }

    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0:
                return provideActivityWatcher();
            default:
                return provideActivityWatcher();
        }
    }
}

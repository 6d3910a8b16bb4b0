/*
 * Supplies a ConfigRepository taken from the presenter provider of its source, which it casts to
 * OnBoardingComponent. get() and createConfigRepository() both branch on the create index, but
 * each branch does the same lookup, so the index value does not change the result.
 */
package app.core;

import app.cache.mapped.SelectableItem;
import app.remoteconfig.ConfigRepository;
import app.onboarding.component.OnBoardingComponent;

public final class CaseProvider implements javax.inject.Provider {

    public final int create;
    public final SelectableItem source;

    public CaseProvider(SelectableItem selectableItem, int i) {
        this.create = i;
        this.source = selectableItem;
    }

    public final ConfigRepository createConfigRepository() {
        // The cast throws ClassCastException when source is not an OnBoardingComponent, and
        // checkNotNullFromComponent throws when the presenter yields null. Nothing is cached here,
        // so each call reaches presenter.get() again.
        switch (this.create) {
            case 0:
                ConfigRepository configRepository = (ConfigRepository) ((OnBoardingComponent) this.source).presenter.get();
                dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
                return configRepository;
            case 1:
                ConfigRepository configRepository2 = (ConfigRepository) ((OnBoardingComponent) this.source).presenter.get();
                dagger.internal.Preconditions.checkNotNullFromComponent(configRepository2);
                return configRepository2;
            default:
                ConfigRepository configRepository3 = (ConfigRepository) ((OnBoardingComponent) this.source).presenter.get();
                dagger.internal.Preconditions.checkNotNullFromComponent(configRepository3);
                return configRepository3;
        }
    }

    @Override
    public final Object get() {
        switch (this.create) {
            case 0:
                return createConfigRepository();
            case 1:
                return createConfigRepository();
            default:
                return createConfigRepository();
        }
    }
}

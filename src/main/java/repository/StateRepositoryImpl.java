/*
 * Feature giving lazy access to a DishesProxyStore that ComponentFactory builds from the
 * CrashlyticsPlatform. DoubleCheck creates it on the first getState call and returns that same
 * instance afterwards.
 */
package repository;

import dishes.DishesProxyStore;

import injection.ComponentFactory;

import dagger.internal.DoubleCheck;

import talvavik.CrashlyticsPlatform;

import javax.inject.Provider;

public final class StateRepositoryImpl implements StateRepository {
    public Provider lazyState;

    public StateRepositoryImpl(CrashlyticsPlatform crashlyticsPlatform) {
        this.lazyState = DoubleCheck.provider(new ComponentFactory(6, crashlyticsPlatform));
    }

    public final DishesProxyStore getState() {
        return (DishesProxyStore) this.lazyState.get();
    }
}

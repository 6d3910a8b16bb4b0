/*
 * Implements StateContract and holds a Dagger DoubleCheck provider around a7.n_2.d, which caches
 * the first value it yields.
 */
package app.state;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class StateHolder implements StateContract {

    public Provider store;

    public StateHolder() {
        Provider provider = DoubleCheck.provider(a7.n_2.d);
        this.store = provider;
    }
}

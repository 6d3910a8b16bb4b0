/*
 * Keeps the application Context, the ScreenProvider and SelectableItem given at construction, and
 * one provider built from ComponentFactory(8, screenProvider). That provider is wrapped in
 * DoubleCheck, so the factory's object is made at most once, on the first get(), and later calls
 * return it.
 */
package app.wiring2;

import android.app.Application;
import android.content.Context;

import app.analytics2.ScreenProvider;
import app.cache.mapped.SelectableItem;
import injection.ComponentFactory;
import app.onboarding.state.OnBoardingStateEvents;

public final class AppModule implements OnBoardingStateEvents {

    public final Context context;
    /**
     * Unlike the other fields this one is not final, so it can be replaced after construction.
     */
    public javax.inject.Provider provider;
    public final ScreenProvider component;
    public final SelectableItem settings;

    public AppModule(ScreenProvider screenProvider, SelectableItem selectableItem, Application application) {
        this.component = screenProvider;
        // The Application object itself is stored as the Context.
        this.context = application;
        this.settings = selectableItem;
        this.provider = dagger.internal.DoubleCheck.provider(new ComponentFactory(8, screenProvider));
    }
}

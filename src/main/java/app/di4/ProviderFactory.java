/*
 * Supplies a PusherPresenceClient as a javax.inject.Provider by asking the onboarding dependencies
 * to create one. get() and create() switch on mode, but every branch of both does the same thing.
 * So the mode has no effect, and each get() call yields whatever createInteractor returns.
 */
package app.di4;

import app.onboarding.dependencies.AuthDependencies;
import app.onboarding.dependencies.OnBoardingDependencies;
import pusher.PusherPresenceClient;

public final class ProviderFactory implements javax.inject.Provider {

    public final int mode;
    /**
     * Declared as OnBoardingDependencies but cast to AuthDependencies on every call, so it must
     * implement AuthDependencies or create() throws ClassCastException.
     */
    public final OnBoardingDependencies source;

    public ProviderFactory(OnBoardingDependencies dependencies, int mode) {
        this.mode = mode;
        this.source = dependencies;
    }

    /**
     * Unlike the other factories here, no null check is applied, so a null from createInteractor
     * is returned as is.
     */
    public final PusherPresenceClient create() {
        switch (mode) {
            case 0: {
                return ((AuthDependencies) source).createInteractor();
            }
            case 1: {
                return ((AuthDependencies) source).createInteractor();
            }
            case 2: {
                return ((AuthDependencies) source).createInteractor();
            }
            case 3: {
                return ((AuthDependencies) source).createInteractor();
            }
            default: {
                return ((AuthDependencies) source).createInteractor();
            }

        }

    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0: {
                return this.create();
            }
            case 1: {
                return this.create();
            }
            case 2: {
                return this.create();
            }
            case 3: {
                return this.create();
            }
            default: {
                return this.create();
            }

        }

    }
}

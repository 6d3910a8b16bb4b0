/*
 * Creates one of four payments objects chosen by caseIndex, building a new instance on every
 * get().
 */
package app.core;

import app.analytics2.ScreenProvider;
import validation.FioValidator;
import payments.PaymentsCache;
import payments.PaymentsRouter;
import payments.PaymentsSession;

public final class ModuleServiceFactory implements dagger.internal.Factory<Object> {

    public final int caseIndex;
    public final ScreenProvider module;

    public ModuleServiceFactory(ScreenProvider screenProvider, int i) {
        this.caseIndex = i;
        this.module = screenProvider;
    }

    @Override
    public final Object get() {
        int i = this.caseIndex;
        ScreenProvider screenProvider = this.module;
        // Index 0 gives PaymentsRouter, 1 PaymentsSession, 2 PaymentsCache, and any other value,
        // negatives included, FioValidator.
        switch (i) {
            case 0:
                // getClass() on module throws NullPointerException if the factory was built with a
                // null ScreenProvider; the returned class is otherwise unused.
                screenProvider.getClass();
                return new PaymentsRouter();
            case 1:
                screenProvider.getClass();
                return new PaymentsSession();
            case 2:
                screenProvider.getClass();
                return new PaymentsCache();
            default:
                screenProvider.getClass();
                return new FioValidator();
        }
    }
}

/*
 * Provides the menu interactor for injection by casting the ProductsApi source to AppComponent and
 * calling provideMenuInteractor on each get. Kind 0, kind 1 and any other value run the same code,
 * so kind does not affect the result.
 */
package app.factory;

import products.ProductsApi;
import javax.inject.Provider;
import app.model.MenuInteractor;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class ResultProvider implements Provider {
    public final int kind;
    public final ProductsApi source;

    public ResultProvider(final ProductsApi source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: return provideResult();
            case 1: return provideResult();
            default: return provideResult();
        }
    }

    public final MenuInteractor provideResult() {
        switch (this.kind) {
            case 0: {
                // A source of another type fails with ClassCastException, and a null interactor
                // fails checkNotNull with NullPointerException.
                MenuInteractor result = ((AppComponent) this.source).provideMenuInteractor();
                Preconditions.checkNotNull(result);
                return result;
            }
            case 1: {
                MenuInteractor result = ((AppComponent) this.source).provideMenuInteractor();
                Preconditions.checkNotNull(result);
                return result;
            }
            default: {
                MenuInteractor result = ((AppComponent) this.source).provideMenuInteractor();
                Preconditions.checkNotNull(result);
                return result;
            }
        }
    }
}

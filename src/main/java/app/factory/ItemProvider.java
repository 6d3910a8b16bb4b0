/*
 * Injection provider for the basket interactor. get delegates to provideItem, which casts the
 * ComboContract source to FeatureComponent and returns its getBasketInteractor result. Every kind
 * runs the same code, so kind has no effect on the outcome. Nothing is cached, so each get asks
 * the component again.
 */
package app.factory;

import javax.inject.Provider;
import kitchen.api.ComboContract;
import loyalty.BasketInteractor;
import app.di4.FeatureComponent;
import dagger.internal.Preconditions;

public final class ItemProvider implements Provider {
    public final int kind;
    public final ComboContract source;

    public ItemProvider(final ComboContract source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: return provideItem();
            case 1: return provideItem();
            case 2: return provideItem();
            default: return provideItem();
        }
    }

    public final BasketInteractor provideItem() {
        switch (this.kind) {
            case 0: {
                // A source that is not a FeatureComponent throws ClassCastException here, and a
                // null interactor fails checkNotNull with NullPointerException.
                BasketInteractor result = ((FeatureComponent) this.source).getBasketInteractor();
                Preconditions.checkNotNull(result);
                return result;
            }
            case 1: {
                BasketInteractor result = ((FeatureComponent) this.source).getBasketInteractor();
                Preconditions.checkNotNull(result);
                return result;
            }
            case 2: {
                BasketInteractor result = ((FeatureComponent) this.source).getBasketInteractor();
                Preconditions.checkNotNull(result);
                return result;
            }
            default: {
                BasketInteractor result = ((FeatureComponent) this.source).getBasketInteractor();
                Preconditions.checkNotNull(result);
                return result;
            }
        }
    }
}

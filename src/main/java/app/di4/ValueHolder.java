/*
 * Immutable holder for a single BasketInteractor given at construction.
 */
package app.di4;

import loyalty.BasketInteractor;

public final class ValueHolder {
    public final BasketInteractor value;

    public ValueHolder(BasketInteractor interactor) {
        super();
        this.value = interactor;
    }
}

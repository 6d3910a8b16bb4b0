/*
 * Supplies payment-related objects out of an AppComponent as a javax.inject.Provider, with mode
 * choosing which one. Modes 0 to 2 read the component's viewModelProvider, presenterProvider or
 * sessionProvider. Mode 3 and any other value go through createComponent to getPaymentsUseCase.
 * Every path checks the result with Dagger's checkNotNullFromComponent, which throws on null.
 */
package app.di4;

import app.core.AppComponent;
import app.core.PaymentFeatureFactory;
import app.effects.ApplyCompanyDiscountUseCase;
import app.effects.Effect;
import app.effects.PaymentGateway;
import app.effects.PaymentsUseCase;

public final class ComponentProvider implements javax.inject.Provider {

    public final int mode;
    /**
     * Typed as Effect but cast to AppComponent on every path, so it must be an AppComponent or
     * each call throws ClassCastException.
     */
    public final Effect owner;

    public ComponentProvider(Effect effect, int mode) {
        this.mode = mode;
        this.owner = effect;
    }

    /**
     * Case 3 and the default branch both return the component's PaymentsUseCase; get() reaches
     * this method only for modes other than 0, 1 and 2.
     */
    public final PaymentsUseCase createComponent() {
        switch (mode) {
            case 3: {

                final PaymentsUseCase controller = ((AppComponent) owner).getPaymentsUseCase();
                dagger.internal.Preconditions.checkNotNullFromComponent(controller);
                return controller;

            }
            default: {

                final PaymentsUseCase controller = ((AppComponent) owner).getPaymentsUseCase();
                dagger.internal.Preconditions.checkNotNullFromComponent(controller);
                return controller;

            }

        }

    }

    /**
     * The mode is fixed at construction, so one instance always serves the same kind of object;
     * for example ServiceModule builds one with mode 0 to get the PaymentGateway.
     */
    @Override
    public final Object get() {
        switch (mode) {
            case 0: {

                // The inner provider's result is cast to PaymentGateway, so a different type from
                // viewModelProvider fails here with ClassCastException.
                final PaymentGateway viewModel = (PaymentGateway) ((AppComponent) owner).viewModelProvider.get();
                dagger.internal.Preconditions.checkNotNullFromComponent(viewModel);
                return viewModel;

            }
            case 1: {

                final ApplyCompanyDiscountUseCase interactor = (ApplyCompanyDiscountUseCase) ((AppComponent) owner).presenterProvider.get();
                dagger.internal.Preconditions.checkNotNullFromComponent(interactor);
                return interactor;

            }
            case 2: {

                final PaymentFeatureFactory featureFactory = (PaymentFeatureFactory) ((AppComponent) owner).sessionProvider.get();
                dagger.internal.Preconditions.checkNotNullFromComponent(featureFactory);
                return featureFactory;

            }
            case 3: {
                return this.createComponent();
            }
            default: {
                return this.createComponent();
            }

        }

    }
}

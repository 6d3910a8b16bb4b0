/*
 * Wires the providers behind a screen's address interactor. The constructor feeds the five
 * providers it builds into an InteractorFactory, and getComponent reads that factory's result cast
 * to AddressInteractor. Both factories are wrapped by DoubleCheck.provider, so each builds its
 * object on the first get and returns that same instance afterwards.
 */
package app.factory;

import dagger.internal.DoubleCheck;
import bindings.ResourceBinding;
import app.resources.ResourceSource;
import products.ProductsApi;
import screen.ScreenOwner;
import javax.inject.Provider;
import address.AddressInteractor;
import app.api.marker.SerializableMarker;
import injection.ComponentFactory;
import app.model5.ApiModel;
import kitchen.api.ComboContract;
import unnamed.SwitchingProvider;

public final class ScreenComponentHolder implements ProviderBinding {
    public Provider secondProvider;
    public Provider firstProvider;

    public ScreenComponentHolder(
        final ScreenOwner screenOwner, final ApiModel apiModel,
        final ResourceSource resourceSource, final ComboContract comboContract,
        final ProductsApi api, final SerializableMarker marker
    ) {
        NetworkServiceFactory networkProvider = new NetworkServiceFactory(screenOwner, new SwitchingProvider(apiModel, 3), 0);
        ResourceBinding resourceProvider = new ResourceBinding(resourceSource, 2);
        ItemProvider itemProvider = new ItemProvider(comboContract, 0);
        ResultProvider resultProvider = new ResultProvider(api, 0);
        IndexedProvider indexProvider = new IndexedProvider(marker, 0);
        // Because DoubleCheck memoizes, the first getComponent call builds the interactor and
        // later calls return the same object.
        this.firstProvider = DoubleCheck.provider(
            new InteractorFactory(
                screenOwner, networkProvider, resourceProvider, itemProvider, resultProvider, indexProvider, 0
            )
        );
        this.secondProvider = DoubleCheck.provider(new ComponentFactory(2, screenOwner));
    }

    /**
     * Throws ClassCastException if the factory's result is not an AddressInteractor; assigning a
     * new firstProvider changes what this returns.
     */
    public final AddressInteractor getComponent() {
        return (AddressInteractor) this.firstProvider.get();
    }
}

package app.di2;

import android.content.Context;
import app.model.MenuInteractor;
import app.tilesimpl.CatalogScreenModelImpl;
import app.model5.ApiModel;
import app.resources.ResourceSource;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import products.ProductsApi;
import bindings.ResourceBinding;
import providers.ModelProvider;
import javax.inject.Provider;
import unnamed.SwitchingProvider;

public final class AppComponent implements ProductsApi
{
    public SwitchingProvider getViewModel;
    public ResourceBinding repositoryProvider;
    public Provider viewModelProvider;
    
    /**
     * Both provider fields must be set first, since modelProvider is built from them.
     */
    public AppComponent(final ApiModel apiModel, final ResourceSource resourceSource, final Context context) {
        this.getViewModel = new SwitchingProvider(apiModel, 19);
        this.repositoryProvider = new ResourceBinding(resourceSource, 14);
        // Context enters as a fixed instance; both scoped layers wrap this one model provider.
        final Provider modelProvider = DoubleCheck.provider(new ModelProvider(this.getViewModel, this.repositoryProvider, InstanceFactory.create(context), 7));
        this.viewModelProvider = DoubleCheck.provider(new app.config.SwitchingProvider(modelProvider, 13));
    }
    
    public final MenuInteractor provideMenuInteractor() {
        // Casts the provided object; anything but a MenuInteractor throws ClassCastException.
        return (MenuInteractor)this.viewModelProvider.get();
    }

    /**
     * The same interactor as provideMenuInteractor, under the name the search screen's container uses.
     */
    public final MenuInteractor getMenuInteractor() {
        return provideMenuInteractor();
    }

    /**
     * The catalog screen's model over this component's menu interactor; the catalog asks it to
     * refresh a stale menu when the screen resumes.
     */
    public final CatalogScreenModelImpl getViewModel() {
        return new CatalogScreenModelImpl(provideMenuInteractor());
    }
}

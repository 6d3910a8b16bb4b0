/*
 * Dependency provider that resolves a StringResolver from the AppServiceProvider behind the given
 * component. The providerId is stored, but every id gives the same result. Each get call asks the
 * component again, so nothing is cached here.
 */
package app.obtatec;

import app.di3.AppServiceComponent;
import app.di3.AppServiceProvider;

import resources.StringResolver;

public final class ProviderSupplier implements javax.inject.Provider {
    public final int providerId;
    public final AppServiceComponent source;

    public ProviderSupplier(AppServiceComponent appServiceComponent, int i) {
        this.providerId = i;
        this.source = appServiceComponent;
    }

    @Override
    public Object get() {
        // Every case only breaks, so each id reaches provide().
        switch (this.providerId) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
        return provide();
    }

    public final StringResolver provide() {
        int i = this.providerId;
        AppServiceComponent appServiceComponent = this.source;
        // Every id resolves the same service and checks it for null.
        switch (i) {
            case 0:
                // source must be an AppServiceProvider, or the cast throws ClassCastException.
                StringResolver stringResolver = ((AppServiceProvider) appServiceComponent).getService();
                // Throws NullPointerException if the component returned null, so callers never
                // receive null.
                dagger.internal.Preconditions.checkNotNullFromComponent(stringResolver);
                return stringResolver;
            case 1:
                StringResolver stringResolver2 = ((AppServiceProvider) appServiceComponent).getService();
                dagger.internal.Preconditions.checkNotNullFromComponent(stringResolver2);
                return stringResolver2;
            case 2:
                StringResolver stringResolver3 = ((AppServiceProvider) appServiceComponent).getService();
                dagger.internal.Preconditions.checkNotNullFromComponent(stringResolver3);
                return stringResolver3;
            default:
                StringResolver stringResolver4 = ((AppServiceProvider) appServiceComponent).getService();
                dagger.internal.Preconditions.checkNotNullFromComponent(stringResolver4);
                return stringResolver4;
        }
    }
}

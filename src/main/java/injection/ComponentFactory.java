/*
 * Provider that chooses what to build by the id given at construction. Ids 0 to 8 each create a
 * new object of a different type, and any other id returns the shared UnsupportedOperationStub.
 * Before building, each case casts the held dependency to the type that case expects and calls
 * getClass on it. A dependency of the wrong type therefore throws ClassCastException, and a null
 * one throws NullPointerException.
 */
package injection;

import app.analytics2.ScreenProvider;
import app.address.flow.ChannelHolder;
import app.basket.PayWithBonusesState;
import app.cache.KeyedBucketStore;
import app.chat.data.LinkedTaskCollection;
import app.core.AppServices;
import app.core.UnsupportedOperationStub;
import app.location.LocationProviderFactory;
import app.menu.recommendations.RackHolder;
import app.onboarding.state.SberPayBanner;
import app.typesystem.TypeSystemAdapter;
import components.FeatureComponent;
import events.EventSender;
import internal.provider.ProviderBase;
import talvavik.CrashlyticsPlatform;
import screen.ScreenOwner;
import unnamed.AppModule;

public final class ComponentFactory implements ProviderBase {
    /**
     * Selects the switch case in get and stays fixed for the life of the provider.
     */
    public final int id;
    public final Object dependency;

    public ComponentFactory(int i, Object obj) {
        this.id = i;
        this.dependency = obj;
    }


    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                ((AppServices) this.dependency).getClass();
                return new FeatureComponent();
            case 1:
                ((ScreenOwner) this.dependency).getClass();
                return new EventSender();
            case 2:
                ((ScreenOwner) this.dependency).getClass();
                return new ChannelHolder();
            case 3:
                ((TypeSystemAdapter) this.dependency).getClass();
                return new PayWithBonusesState();
            case 4:
                ((CrashlyticsPlatform) this.dependency).getClass();
                return new KeyedBucketStore();
            case 5:
                ((TypeSystemAdapter) this.dependency).getClass();
                return new LinkedTaskCollection();
            case 6:
                ((CrashlyticsPlatform) this.dependency).getClass();
                return new RackHolder();
            case 7:
                ((AppModule) this.dependency).getClass();
                return new LocationProviderFactory();
            case 8:
                ((ScreenProvider) this.dependency).getClass();
                return new SberPayBanner();
            // Any id outside 0 to 8, for example 9 or -1, gets the same stub instance on every
            // call.
            default:
                ((AppServices) this.dependency).getClass();
                return UnsupportedOperationStub.INSTANCE;
        }
    }
}

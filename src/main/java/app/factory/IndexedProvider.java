/*
 * Supplies the profile data interactor for injection: get returns what provideValue fetches from
 * the source, which must be a ProfileDataApiImpl. Kinds 0, 1 and 2 and any other value all take
 * the same path, so the kind does not change the result. Nothing is cached here, so each call asks
 * the source again.
 */
package app.factory;

import app.api.marker.SerializableMarker;
import profile.domain.ProfileDataInteractor;
import profile.ProfileDataApiImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IndexedProvider implements Provider {
    /**
     * Switch selector for get and provideValue; every value leads to the same lookup.
     */
    public final int kind;
    public final SerializableMarker source;

    public IndexedProvider(final SerializableMarker source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: return provideValue();
            case 1: return provideValue();
            case 2: return provideValue();
            default: return provideValue();
        }
    }

    public final ProfileDataInteractor provideValue() {
        switch (this.kind) {
            case 0: {
                // The cast requires source to be an ProfileDataApiImpl at runtime; any other
                // SerializableMarker throws ClassCastException here.
                ProfileDataInteractor result = ((ProfileDataApiImpl) this.source).getProfileDataInteractor();
                // Null is not let through: checkNotNull throws NullPointerException, so consumers
                // of this provider never receive null.
                Preconditions.checkNotNull(result);
                return result;
            }
            case 1: {
                ProfileDataInteractor result = ((ProfileDataApiImpl) this.source).getProfileDataInteractor();
                Preconditions.checkNotNull(result);
                return result;
            }
            case 2: {
                ProfileDataInteractor result = ((ProfileDataApiImpl) this.source).getProfileDataInteractor();
                Preconditions.checkNotNull(result);
                return result;
            }
            default: {
                ProfileDataInteractor result = ((ProfileDataApiImpl) this.source).getProfileDataInteractor();
                Preconditions.checkNotNull(result);
                return result;
            }
        }
    }
}

/*
 * Builds an unmodifiable set by merging single elements from one list of providers with whole
 * collections from another. get first calls every collection provider to learn the total size,
 * sizes a HashSet from that, then adds the single elements followed by each collection's contents.
 * Duplicates collapse, and any null element throws a NullPointerException.
 */
package internal.provider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class SetFactory implements ProviderBase {

    public static final int SIZE_HINT = 0;

    /** The factory of the empty set, for a multibinding with no contributions. */
    public static final InstanceFactory c;

    public final List providers;
    public final List collectionProviders;

    static {
        c = InstanceFactory.of(Collections.emptySet());
    }

    public SetFactory(List providers, List collectionProviders) {
        this.providers = providers;
        this.collectionProviders = collectionProviders;
    }

    @Override
    public final Object get() {
        final List providers = this.providers;
        int size = providers.size();
        // Collections are fetched before anything is added so their sizes feed the capacity.
        // Example: 2 single providers plus collections of 3 and 4 give a size of 9, duplicates
        // included, so the capacity may exceed the final set size.
        List collections = new ArrayList<>(collectionProviders.size());
        for (Object p : collectionProviders) {
            Collection result = (Collection) ((javax.inject.Provider) p).get();
            size += result.size();
            collections.add(result);
        }
        // mapCapacity enlarges the count so that many entries fit under the default load factor
        // without rehashing.
        HashSet result = new HashSet<>(kotlin.collections.MapsKt.mapCapacity(size));
        for (Object p : providers) {
            result.add(Objects.requireNonNull(((javax.inject.Provider) p).get()));
        }
        for (Object c : collections) {
            for (Object element : (Collection) c) {
                result.add(Objects.requireNonNull(element));
            }
        }
        return Collections.unmodifiableSet(result);
    }
}

/*
 * Merges feature-config updates from a flow into a FeatureConfigRepository, with mode choosing
 * between two behaviours. In mode 0 it takes a list of NamedItem values, indexes them by name and
 * merges them into the repository's featureToggles state flow. Any other mode takes a map and
 * pushes each value into the MutableStateFlow held under the same key in the repository's cache.
 */
package app.remoteconfig;

import app.cache.mapped.NamedItem;

import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StateMapSync implements FlowCollector {
    public final int mode;
    public final FeatureConfigRepository repository;

    public StateMapSync(FeatureConfigRepository configRepository, int i) {
        this.mode = i;
        this.repository = configRepository;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                List updateFeatureToggles = (List) obj;
                FeatureConfigRepository configRepository = this.repository;
                MutableStateFlow mutableLocationLiveData = configRepository.featureToggles;
                // Retry until the merged map is published without a concurrent change in between.
                while (true) {
                    Object value = mutableLocationLiveData.getValue();
                    Map map = (Map) value;
                    Iterable iterable = (Iterable) updateFeatureToggles;
                    // The map is sized from the list length with a floor of 16, so short or empty
                    // lists still get the default table size.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    Map itemsByName = new LinkedHashMap<>(capacity);
                    for (Object item : iterable) {
                        // If two items share a name, the later one replaces the earlier one.
                        itemsByName.put(((NamedItem) item).getName(), item);
                    }
                    // plus builds a new map in which incoming names override the same names
                    // already present. compareAndSet fails if another writer replaced the value
                    // after it was read, and the loop then rebuilds from the fresh map.
                    if (mutableLocationLiveData.compareAndSet(value, MapsKt.plus(map, itemsByName))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    MutableStateFlow liveData = (MutableStateFlow) this.repository.cache.get(entry.getKey());
                    // Keys with no cached flow are skipped, so only flows that already exist in
                    // the cache receive values.
                    if (liveData == null) {
                        continue;
                    }
                    liveData.setValue(entry.getValue());
                }
                return Unit.INSTANCE;
        }
    }
}

package app.collections.mapped;

import java.util.Map;

import markers.KMappedMapMarker;

/**
 * A Map that can also be obtained as an ExtendedMutableMap through asMutableMap.
 */
public interface MutableMapProvider extends Map, KMappedMapMarker {
    ExtendedMutableMap asMutableMap();
}

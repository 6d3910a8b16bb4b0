package app.collections.mapped;

import java.util.Map;

import markers.KMutableCollectionMarker;

/**
 * Joins Map with KMutableCollectionMarker; declares no methods of its own.
 */
public interface MutableMapMarker extends Map, KMutableCollectionMarker {
}

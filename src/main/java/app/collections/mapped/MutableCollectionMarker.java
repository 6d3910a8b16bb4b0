package app.collections.mapped;

import java.util.Collection;

import markers.KMutableCollectionMarker;

/**
 * Joins Collection with KMutableCollectionMarker; declares no methods of its own.
 */
public interface MutableCollectionMarker extends Collection, KMutableCollectionMarker {
}

package app.collections.mapped;

import java.util.List;

import markers.KMutableCollectionMarker;

/**
 * Joins List with the mutable collection markers; adds no methods.
 */
public interface MutableListMarker extends List, MutableCollectionMarker, KMutableCollectionMarker {
}

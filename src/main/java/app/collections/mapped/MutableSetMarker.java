package app.collections.mapped;

import java.util.Set;

import markers.KMutableCollectionMarker;

/**
 * Joins Set with the mutable collection markers; adds no methods.
 */
public interface MutableSetMarker extends Set, MutableCollectionMarker, KMutableCollectionMarker {
}

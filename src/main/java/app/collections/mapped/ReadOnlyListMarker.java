package app.collections.mapped;

import java.util.Collection;
import java.util.List;

import markers.KMappedCollectionMarker;
import markers.KMappedListMarker;

/**
 * Uses the mapped list markers only, never the mutable marker.
 */
public interface ReadOnlyListMarker extends List, Collection, KMappedListMarker, KMappedCollectionMarker {
}

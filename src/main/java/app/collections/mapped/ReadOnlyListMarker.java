/*
 * A java.util.List carrying Kotlin's read-only marker KMappedMarker; it declares no members.
 */
package app.collections.mapped;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ReadOnlyListMarker extends List, Collection, KMappedMarker {
}

/*
 * A Map marked read-only for Kotlin whose asMutableMap returns an ExtendedMutableMap.
 */
package app.collections.mapped;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface MutableMapProvider extends Map, KMappedMarker {
    ExtendedMutableMap asMutableMap();
}

/*
 * Joins java.util.Map with Kotlin's mutable-collection marker and adds no members.
 */
package app.collections.mapped;

import java.util.Map;

import kotlin.jvm.internal.markers.KMutableCollection;

public interface MutableMapMarker extends Map, KMutableCollection {
}

/*
 * A java.util.Set tagged with Kotlin's mutable-collection marker; no members of its own.
 */
package app.collections.mapped;

import java.util.Set;

import kotlin.jvm.internal.markers.KMutableCollection;

public interface MutableSetMarker extends Set, MutableCollectionMarker, KMutableCollection {
}

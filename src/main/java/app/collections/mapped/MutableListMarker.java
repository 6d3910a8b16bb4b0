/*
 * A java.util.List tagged with Kotlin's mutable-collection marker; declares no members.
 */
package app.collections.mapped;

import java.util.List;

import kotlin.jvm.internal.markers.KMutableCollection;

public interface MutableListMarker extends List, MutableCollectionMarker, KMutableCollection {
}

/*
 * Joins java.util.Collection with Kotlin's mutable-collection marker; declares nothing itself.
 */
package app.collections.mapped;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMutableCollection;

public interface MutableCollectionMarker extends Collection, KMutableCollection {
}

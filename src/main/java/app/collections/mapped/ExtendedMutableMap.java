/*
 * Marker type that extends MutableMapMarker and declares no members.
 */
package app.collections.mapped;

public interface ExtendedMutableMap extends MutableMapMarker {
}

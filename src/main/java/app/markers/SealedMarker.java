/*
 * Empty abstract base type with no members, extended by NoneMarker.
 */
package app.markers;

public abstract class SealedMarker {
}

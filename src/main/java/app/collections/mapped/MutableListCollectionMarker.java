/*
 * Combines the mutable list and mutable collection markers without adding members.
 */
package app.collections.mapped;

public interface MutableListCollectionMarker extends MutableListMarker, MutableCollectionMarker {
}

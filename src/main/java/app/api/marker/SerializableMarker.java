package app.api.marker;

import feature.Feature;

/**
 * Declares no members; it only adds Feature as a supertype.
 */
public interface SerializableMarker extends Feature {
}

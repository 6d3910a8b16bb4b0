/*
 * marker interface with no members of its own that only extends Feature
 */
package app.api.marker;

import features.Feature;

public interface SerializableMarker extends Feature {
}

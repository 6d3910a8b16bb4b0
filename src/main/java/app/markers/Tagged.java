/*
 * Marker interface adding no members beyond those of Feature.
 */
package app.markers;

import features.Feature;

public interface Tagged extends Feature {
}

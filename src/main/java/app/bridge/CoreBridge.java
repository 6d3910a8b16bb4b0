/*
 * Marker type that adds no members of its own to Feature.
 */
package app.bridge;

import features.Feature;

public interface CoreBridge extends Feature {
}

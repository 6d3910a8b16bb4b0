/*
 * Marker interface with no members that places a type under Feature.
 */
package app.effects;

import features.Feature;

public interface Effect extends Feature {
}

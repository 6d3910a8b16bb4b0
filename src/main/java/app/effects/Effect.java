package app.effects;

import app.features.Feature;

/**
 * Marker interface; adds no members to Feature.
 */
public interface Effect extends Feature {
}

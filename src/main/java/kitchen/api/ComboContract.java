package kitchen.api;

import features.Feature;

/**
 * Adds no members beyond Feature. It exists only as a distinct type.
 */
public interface ComboContract extends Feature {
}

/*
 * Adds no members of its own; it only extends Feature.
 */
package app.cache.mapped;

import features.Feature;

public interface SelectableItem extends Feature {
}

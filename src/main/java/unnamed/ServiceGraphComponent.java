package unnamed;

import features.Feature;

/**
 * Declares nothing itself; ServiceGraph meets it only through Feature.
 */
public abstract interface ServiceGraphComponent extends Feature {
}

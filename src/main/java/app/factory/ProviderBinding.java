/*
 * Feature subtype with no members of its own, implemented by ScreenComponentHolder.
 */
package app.factory;

import features.Feature;

public interface ProviderBinding extends Feature {
}

/*
 * Interface extending Feature; it declares no methods of its own.
 */
package injection;

import features.Feature;

public interface ComponentProvider extends Feature {
}

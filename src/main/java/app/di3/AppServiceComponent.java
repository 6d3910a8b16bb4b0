/*
 * Component interface adding nothing beyond Feature; AppServiceProvider implements it.
 */
package app.di3;

import features.Feature;

public abstract interface AppServiceComponent extends Feature {
}

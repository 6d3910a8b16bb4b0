/*
 * Marker interface that joins this package's Provider type to Feature without adding members.
 */
package app.di4;

import features.Feature;

public interface Provider extends Feature {
}

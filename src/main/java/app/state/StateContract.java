/*
 * Marker interface that extends Feature and declares no members of its own.
 */
package app.state;

import features.Feature;

public interface StateContract extends Feature {}

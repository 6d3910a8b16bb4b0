/*
 * Feature interface adding no members; DependencyGraphImpl implements it.
 */
package di;

import features.Feature;

public interface DependencyGraph extends Feature {}

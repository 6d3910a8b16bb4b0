/*
 * Feature interface with no members; StateRepositoryImpl implements it.
 */
package repository;

import features.Feature;

public interface StateRepository extends Feature {
}

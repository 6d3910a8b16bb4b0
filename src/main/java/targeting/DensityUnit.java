/*
 * Enum with a single constant, DP, as its only unit.
 */
package targeting;

public enum DensityUnit {
    DP
}

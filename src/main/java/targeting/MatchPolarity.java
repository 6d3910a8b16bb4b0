/*
 * Two-valued enum choosing between POSITIVE and NEGATIVE matching.
 */
package targeting;

public enum MatchPolarity {
    POSITIVE,
    NEGATIVE
}

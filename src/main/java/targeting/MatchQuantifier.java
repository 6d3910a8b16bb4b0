/*
 * Two constants, ANY and NONE; no other quantifier is defined.
 */
package targeting;

public enum MatchQuantifier {
    ANY,
    NONE
}

/*
 * Enum with two constants, TOP and BOTTOM, for vertical anchoring.
 */
package targeting;

public enum VerticalAnchor {
    TOP, BOTTOM
}

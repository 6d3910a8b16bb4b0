/*
 * Enum with a single constant, CENTER, and no other values.
 */
package targeting;

public enum AnchorCenter {
    CENTER
}

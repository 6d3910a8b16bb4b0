/*
 * Two constants, ALL and CONCRETE; no other scope exists.
 */
package targeting;

public enum TargetScope {

    ALL,

    CONCRETE
}

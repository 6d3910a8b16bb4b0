package kotlin.jvm.internal;

/**
 * Declares no members of its own; everything comes from xh.v_2.
 */
public interface q_2 extends xh.v_2 {
}

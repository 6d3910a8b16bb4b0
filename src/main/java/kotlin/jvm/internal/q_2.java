package kotlin.jvm.internal;

/**
 * Declares no members of its own; everything comes from kotlin.reflect.KType.
 */
public interface q_2 extends kotlin.reflect.KType {
}

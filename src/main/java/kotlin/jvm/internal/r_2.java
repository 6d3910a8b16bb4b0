/*
 * Serializable base that reports the arity fixed at construction. toString returns the static
 * renderer's text for this object and fails with the "renderLambdaToString(...)" label if that
 * text is null.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public abstract class r_2 implements l_2, Serializable {
    private final int arity;

    public r_2(int arity) {
        this.arity = arity;
    }

    @Override // kotlin.jvm.internal.l_2
    public int getArity() {
        return this.arity;
    }

    @Override
    @NotNull
    public String toString() {
        String rendered;
        rendered = i0_2.a.i(this);
        Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(...)");
        return rendered;
    }
}

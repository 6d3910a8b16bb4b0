/*
 * Holds a read-only set of two class references, kotlin.internal.NoInfer and
 * kotlin.internal.Exact, built once at load.
 */
package app.screen.contract;

import kotlin.collections.SetsKt;

import naming.ClassNameRef;

import java.util.Set;

public abstract class InferenceAnnotations {
    public static final Set annotationSet = SetsKt.setOf(new ClassNameRef[]{new ClassNameRef("kotlin.internal.NoInfer"),
            new ClassNameRef("kotlin.internal.Exact")});
}

/*
 * Declaration container that wraps a Java Class. f returns that class, equals and hashCode depend
 * only on it, and toString appends " (Kotlin reflection is not available)". The module name is
 * null-checked but not kept, so wrappers of the same class with different module names are equal.
 */
package kotlin.jvm.internal;

public final class w_2 implements g_2 {
    public final Class a;

    public w_2(Class jClass, String moduleName) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        this.a = jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof w_2) {
            if (Intrinsics.areEqual(this.a, ((w_2) obj).a)) {
                return true;
            }
        }
        return false;
    }

    @Override // kotlin.jvm.internal.ClassBasedDeclarationContainer
    public final Class f() {
        return this.a;
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        return this.a.toString() + " (Kotlin reflection is not available)";
    }
}

// Library copies out of the R8-merged class app.ui.menu.ComposeHelpers, kept verbatim and out of the build
// (build-excluded.txt): kotlin-reflect internals (constant values, inline-class unboxing, receiver
// types). The app's members of the class are in ComposeHelpers.4.kt.
package app.ui.menu

import java.lang.reflect.Method

/**
 * Converts plain Kotlin values and primitive arrays into constant-value objects, builds signatures
 * for class-owned callables, resolves a callable's receiver type, decides whether a callable
 * object needs wrapping, and looks up inline-class unbox methods by reflection.
 * createConstantValue and arrayValue call each other, so arrays are converted element by element
 * through the same type switch. wrapIfNeeded relies on getReceiverType for its last check. The
 * companion keeps no state between calls. Subclasses supply the suspending dispatch.
 */
abstract class ComposeHelpers {

    companion object {

        /**
         * Builds the JVM signature of a callable declared in a class, or returns null
         * when the owner is not a class, has a special name, or the original is not
         * of the expected function type.
         */
        @JvmStatic
        fun getPropertyName(descriptor: gi.b_2): String? {
            if (!hj.d_2.o(descriptor)) {
                val owner = descriptor.j_3() as? gi.g_2 ?: return null
                if (owner.getName().b) return null
                val callable = descriptor.a() as? ji.s0_2 ?: return null
                return fm.c1_2.d0(owner, buildJvmSignature(callable, 3))
            }
            return null
        }

        @JvmStatic
        fun arrayValue(
            arr: List<Any?>,
            context: gi.c0_2?,
            primitiveType: di.n_2,
        ): jj.b_2 {
            // Elements are converted with a null context, not the caller's, and any element whose
            // type createConstantValue does not handle is dropped without error, so [1, "a",
            // Any()] yields two values.
            val elements = arr.toList()
            val constValues = ArrayList<jj.g_2<*>>()
            for (value in elements)
                createConstantValue(value, null)
                    ?.let { constValues.add(it) }
            // With a context the array type is resolved at once; without one, a lambda resolves it
            // later from whatever module it is given.
            return if (context != null) {
                val arrayType = context.i().r(primitiveType)
                jj.w_2(
                    constValues,
                    arrayType
                )
            }
            else {
                jj.b_2(
                    constValues,
                    { module -> module.i().r(primitiveType) }
                )
            }
        }

        @JvmStatic
        fun createConstantValue(any: Any?, context: gi.c0_2?): jj.g_2<*>? =
            when(any) {
                is Byte -> jj.d_2(any)
                is Short -> jj.u_2(any)
                is Int -> jj.j_2(any)
                is Long -> jj.s_2(any)
                is Char -> jj.e_2(any)
                is Float -> jj.c_2(any)
                is Double -> jj.c_2(any)
                is Boolean -> jj.c_2(any)
                is String -> jj.v_2(any)
                is ByteArray -> arrayValue(any.toList(), context, di.n_2.BYTE)
                is ShortArray -> arrayValue(any.toList(), context, di.n_2.SHORT)
                is IntArray -> arrayValue(any.toList(), context, di.n_2.INT)
                is LongArray -> arrayValue(any.toList(), context, di.n_2.LONG)
                is CharArray -> arrayValue(any.toList(), context, di.n_2.CHAR)
                is FloatArray -> arrayValue(any.toList(), context, di.n_2.FLOAT)
                is DoubleArray -> arrayValue(any.toList(), context, di.n_2.DOUBLE)
                is BooleanArray -> arrayValue(any.toList(), context, di.n_2.BOOLEAN)
                // A null input gives a value object, while an unsupported type gives null, which
                // arrayValue then skips.
                null -> jj.t_2()
                else -> null
            }

        /**
         * Returns this unchanged unless the descriptor, any element of e0() or S(), the return
         * type's y0().a(), or the receiver type passes its hj.h_2 check; the first match wraps
         * this in bi.c0_2 and skips the remaining checks.
         */
        @JvmStatic
        fun bi.f_2.wrapIfNeeded(descriptor: gi.x_2, internal: Boolean): bi.f_2 =
            if (hj.h_2.a(descriptor) ||
                descriptor.e0().any { hj.h_2.f(it.getType()) } ||
                descriptor.S().any { hj.h_2.f(it.getType()) } ||
                descriptor.getReturnType()?.y0()?.a()?.let { hj.h_2.b(it) } == true ||
                descriptor.getReceiverType()?.let { hj.h_2.f(it) } == true
            ) bi.c0_2(this, descriptor, internal) else this

        // Collects the names of all items, or null as soon as one of them has none
        @JvmStatic
        fun Iterable<oj.n_2>.flattenToSet(): HashSet<Any?>? {
            // An empty iterable yields an empty set, not null, and repeated names collapse into
            // one entry.
            val set = HashSet<Any?>()
            for (item in this) {
                val names = item.d() ?: return null
                set.addAll(names)
            }
            return set
        }

        @JvmStatic
        fun gi.d_2.getReceiverType(): vj.z_2? {
            val extensionReceiver = Z()
            val dispatchReceiver = X()
            // An extension receiver always wins; a dispatch receiver is used only when no
            // extension receiver exists, and having neither gives null.
            return if (extensionReceiver != null) {
                extensionReceiver.getType()
            }
            else if (dispatchReceiver != null) {
                // Only gi.l_2 takes the dispatch receiver's type directly; otherwise the owner's
                // l() is used, or null if the owner is not a gi.g_2.
                if (this is gi.l_2) {
                    dispatchReceiver.getType()
                }
                else {
                    (j_3() as? gi.g_2) ?.l()
                }
            }
            else {
                null
            }
        }

        @JvmStatic
        fun getUnboxMethod(type: Class<*>, descriptor: gi.d_2): Method =
            try {
                // Looks up a declared method with this exact name and no parameters; a missing
                // method becomes an ai.s1_2 that names both the type and the descriptor.
                type.getDeclaredMethod("unbox-impl")
            }
            catch (e: NoSuchMethodException) {
                throw ai.s1_2("No unbox method found in inline class: $type (calling $descriptor)")
            }

        @JvmStatic
        fun vj.c0_2.getUnboxMethods(): ArrayList<Method>? =
            collectNames(toClassType()) ?. let { names ->
                    val unboxName = "unbox-impl"
                    // Each collected name gets its own suffix, so names x and y give unbox-impl-x
                    // and unbox-impl-y, in the same order.
                    names.map { "$unboxName-$it" }
                }
                ?.let {
                    val typeConstructor = y0()
                    // Throws if y0().a() is not a gi.g_2 or the class lookup returns null; a
                    // missing method here escapes as NoSuchMethodException rather than ai.s1_2.
                    val javaClass = ai.z1_2.k(typeConstructor.a() as gi.g_2)!!
                    it.mapTo(ArrayList<Method>(it.size)) { javaClass.getDeclaredMethod(it) }
                }
    }

    abstract suspend fun dispatch(index: Int, value: Any?): Any?
}

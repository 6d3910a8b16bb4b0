// Library copies moved out of the R8-merged class app.typesystem.TypeSystemAdapter (its app half
// stays in TypeSystemAdapter.kt): kotlin-reflect's classic type-system context and JVM type
// descriptors and signature helpers, DataStore's migration runner, Glide's empty cache-key updater,
// other obfuscated library interfaces and the R8 singleton fields. Lines kept verbatim; this file
// is not compiled (build-excluded.txt).
package app.typesystem

import java.lang.ref.WeakReference
import java.security.MessageDigest

class TypeSystemAdapter() :
    c3.i0_2,
    wj.b_2,
    x8.i_2<Any?>,
    xi.g0_2,
    xi.i0_2,
    y0.g0_2,
    z0.j_2 {

    constructor(source: w3.e_2, handler: p3.d_2) : this() {
        WeakReference(source)
        p3.d_2.n(source.K)
        p3.d_2.n(source.L)
        p3.d_2.n(source.M)
        p3.d_2.n(source.N)
        p3.d_2.n(source.O)
    }

    override fun A(type: yj.g_2): Boolean = yl.e_2.w0(yl.e_2.s1(type))

    override fun B(constructor: yj.i_2): Boolean = yl.e_2.G0(constructor)

    override fun C(type: yj.g_2): Collection<yj.f_2> =
        yl.e_2.Z0(this, type)

    override fun D(constructor: yj.i_2): Boolean =
        yl.e_2.u0(constructor)

    fun nullableOrSelf(type: yj.f_2): yj.f_2 =
        yl.e_2.w(type)?.let { yl.e_2.v1(it, true) } ?: type

    override fun E(type: yj.f_2): vj.c0_2 =
        yl.e_2.u(type)?.let { yl.e_2.R0(it) } ?: yl.e_2.w(type)!!

    /**
     * Any argument list that is neither yj.g_2 nor yj.a_2 fails with IllegalStateException.
     */
    override fun F(argumentList: yj.h_2): Int = when (argumentList) {
        is yj.g_2 -> yl.e_2.p(argumentList as yj.f_2)
        is yj.a_2 -> argumentList.size
        else -> error("unknown type argument list type: $argumentList, ${argumentList::class}")
    }

    override fun G(marker: yj.d_2): vj.c0_2 =
        yl.e_2.V0(marker)

    override fun H(constructor: yj.i_2): Boolean = yl.e_2.x0(constructor)

    override fun I(marker: yj.c_2): vj.m1_2 = yl.e_2.S0(marker)

    override fun J(type: yj.f_2): vj.h0_2 =
        yl.e_2.x(type)

    override fun K(constructor: yj.i_2): Boolean =
        yl.e_2.C0(constructor)

    override fun L(constructor: yj.i_2, other: yj.i_2): Boolean =
        yl.e_2.o(constructor, other)

    override fun M(type: yj.f_2): vj.c0_2 =
        yl.e_2.u(type)?.let { yl.e_2.u1(it) } ?: yl.e_2.w(type)!!

    override fun N(type: yj.g_2): vj.w0_2 =
        yl.e_2.s1(type)

    override fun O(type: yj.g_2): vj.c0_2 {
        yj.b_2.FOR_SUBTYPING
        return yl.e_2.H(type)
    }

    override fun P(marker: yj.e_2): vj.c0_2 =
        yl.e_2.u1(marker)

    override fun Q(type: yj.g_2): yj.c_2? =
        yl.e_2.r(this, type)

    /**
     * True only when w(type) and the following r lookup are both non-null.
     */
    override fun R(type: yj.g_2): Boolean =
        yl.e_2.w(type)?.let { yl.e_2.r(this, it) } != null

    override fun T(constructor: yj.i_2): List<yj.f_2> =
        yl.e_2.d0(constructor)

    override fun U(type: yj.g_2, constructor: yj.i_2) {}

    override fun V(marker: yj.c_2): yj.b_2 = yl.e_2.I(marker)

    override fun W(types: ArrayList<yj.f_2>): vj.m1_2 =
        yl.e_2.q0(types)

    override fun X(constructor: yj.i_2): Boolean = yl.e_2.D0(constructor)

    override fun Y(constructor: yj.i_2): Boolean = yl.e_2.w0(constructor)

    override fun Z(marker: yj.e_2): vj.c0_2 =
        yl.e_2.R0(marker)

    override fun a(constructor: yj.i_2): Int =
        yl.e_2.W0(constructor)

    override fun a0(type: yj.g_2): Boolean =
        yl.e_2.C0(yl.e_2.s1(type))

    /**
     * Returns null for every index.
     */
    override fun b(index: Int): Any? {
        return null
    }

    override fun b0(type: yj.f_2): List<yj.f_2> =
        yl.e_2.X(type)

    /**
     * Returns -1 for every key.
     */
    override fun c(key: Any?): Int = -1

    override fun c0(type: yj.f_2): vj.m1_2 =
        yl.e_2.T0(type)

    override fun d(type: yj.g_2, other: yj.g_2): vj.m1_2 =
        yl.e_2.P(this, type, other)

    override fun d0(constructor: yj.i_2): Collection<yj.f_2> =
        yl.e_2.o1(constructor)

    override fun e(type: yj.f_2): Boolean =
        yl.e_2.L0(type)

    override fun e0(receiver: yj.f_2): Boolean = receiver is wi.e_2

    override fun f(type: yj.f_2): Int = yl.e_2.p(type)

    override fun f0(constructor: yj.i_2): Boolean = yl.e_2.y0(constructor)

    override fun g(type: yj.f_2, index: Int): vj.b1_2 =
        yl.e_2.W(type, index)

    /**
     * An element of a yj.a_2 list that is not a vj.b1_2 throws ClassCastException.
     */
    override fun g0(argumentList: yj.h_2, index: Int): vj.b1_2 {
        return when (argumentList) {
            is yj.g_2 -> yl.e_2.W(argumentList as yj.f_2, index)
            is yj.a_2 -> argumentList[index] as vj.b1_2
            else -> error("unknown type argument list type: $argumentList, ${argumentList::class}")
        }
    }

    override fun h(type: yj.g_2) {
        yl.e_2.O0(type)
    }

    override fun h0(type: yj.f_2): Boolean =
        yl.e_2.w(type)?.let { yl.e_2.s(it) } != null

    override fun i(marker: yj.c_2): Boolean =
        yl.e_2.K0(marker)

    override fun i0(type: yj.f_2): vj.w0_2 =
        yl.e_2.s1(yl.e_2.w(type) ?: E(type))

    override fun j(
        bytes: ByteArray,
        value: Any?,
        digest: MessageDigest
    ) {
    }

    override fun j0(marker: yj.c_2): wj.l_2 =
        yl.e_2.t1(marker)

    override fun k(type: yj.g_2, other: yj.g_2): Boolean =
        yl.e_2.p0(type, other)

    /**
     * True only when F0 gives different answers for E(receiver) and M(receiver).
     */
    override fun k0(receiver: vj.m1_2): Boolean =
        yl.e_2.F0(E(receiver)) != yl.e_2.F0(M(receiver))

    override fun l(type: yj.g_2): yj.h_2 =
        yl.e_2.q(type)

    override fun l0(type: yj.f_2): vj.t_2? =
        yl.e_2.u(type)

    override fun m(type: yj.f_2) {
        yl.e_2.u(type)?.let { yl.e_2.t(it) }
    }

    override fun m0(receiver: yj.c_2): Boolean =
        receiver is ij.a_2

    override fun n(
        type: yj.g_2,
        index: Int
    ): vj.b1_2? {
        // Out-of-range indices, including negative ones, give null here, whereas g passes any
        // index straight to W.
        return if (index in 0 until yl.e_2.p(type)) yl.e_2.W(type, index) else null
    }

    override fun n0(argument: vj.b1_2): Boolean =
        yl.e_2.M0(argument)

    override fun o(parameter: yj.j_2): yj.l_2? =
        yl.e_2.m0(parameter)

    override fun o0(type: yj.g_2): Boolean =
        yl.e_2.z0(type)

    override fun p(type: yj.g_2): yj.g_2 =
        yl.e_2.s(type)?.let { yl.e_2.V0(it) } ?: type

    override fun p0(type: yj.g_2, flag: Boolean): vj.c0_2 =
        yl.e_2.v1(type, flag)

    override fun q(argument: vj.b1_2): yj.l_2? =
        yl.e_2.l0(argument)

    override fun q0(type: yj.g_2): Boolean =
        yl.e_2.F0(type)

    override fun r(type: yj.g_2): wj.a_2 =
        yl.e_2.m1(this, type)

    override fun r0(type: yj.f_2): vj.c0_2? =
        yl.e_2.w(type)

    override fun s(parameter: yj.j_2, constructor: yj.i_2): Boolean =
        yl.e_2.o0(parameter, constructor)

    override fun t(type: yj.f_2): yj.f_2 =
        yl.e_2.w1(this, type)

    override fun u(type: yj.g_2): vj.p_2? =
        yl.e_2.s(type)

    override fun v(
        marker: ij.b_2
    ): vj.b1_2 = yl.e_2.a1(marker)

    override fun w(constructor: yj.i_2, index: Int): yj.j_2 =
        yl.e_2.c0(constructor, index)

    override fun x(type: yj.f_2): Boolean =
        yl.e_2.G0(i0(type)) && !yl.e_2.H0(type)

    override fun y(type: yj.g_2) {
        yl.e_2.N0(type)
    }

    override fun z(argument: vj.b1_2): vj.m1_2 =
        yl.e_2.h0(argument)

    fun isFlaggedSimpleType(type: yj.f_2): Boolean =
        type is yj.g_2 && yl.e_2.F0(type)

    companion object {
        // Stays null until some caller assigns it.
        @JvmField
        var sharedFactory: z6.f_2? = null

        @JvmField
        val instanceA: TypeSystemAdapter = TypeSystemAdapter()

        @JvmField
        val instanceB: TypeSystemAdapter = TypeSystemAdapter()

        @JvmField
        val instanceC: TypeSystemAdapter = TypeSystemAdapter()

        @JvmField
        val instanceD: TypeSystemAdapter = TypeSystemAdapter()

        @JvmField
        val instanceE: TypeSystemAdapter = TypeSystemAdapter()

        @JvmField
        val instanceF: TypeSystemAdapter = TypeSystemAdapter()

        @JvmField
        val instanceG: TypeSystemAdapter = TypeSystemAdapter()

        @JvmField
        val instanceH: TypeSystemAdapter = TypeSystemAdapter()

        @JvmField
        val instanceI: TypeSystemAdapter = TypeSystemAdapter()

        @JvmField
        val instanceK: TypeSystemAdapter = TypeSystemAdapter()

        // Collects the functions registered by the block, then runs each of them,
        // rethrowing the first failure with later ones attached as suppressed.
        @JvmStatic
        suspend fun collectAndInvokeSuspend(adapter: TypeSystemAdapter, list: List<*>, initializer: z4.z_2) {
            val collected = ArrayList<suspend () -> Unit>()
            initializer.a(z4.g_2(list, collected, null))
            var failure: Throwable? = null
            for (function in collected) {
                try {
                    function()
                } catch (e: Throwable) {
                    if (failure == null) failure = e
                    else failure.addSuppressed(e)
                }
            }

            if (failure != null) {
                throw failure
            }
        }

        @JvmStatic
        fun descriptorOf(type: xi.w_2): String =
            when (type) {
                is xi.v_2 -> type.i?.c() ?: "V"
                is xi.u_2 -> "L${type.i};"
                is xi.t_2 -> "[${descriptorOf(type.i)}"
            }

        @JvmStatic
        fun qualifyWithJavaUtil(name: String, vararg signatures: String): LinkedHashSet<String> =
            qualifyAll(toJavaUtilName(name), *signatures)

        @JvmStatic
        fun qualifyAll(internalName: String, vararg signatures: String): LinkedHashSet<String> =
            LinkedHashSet<String>().apply {
                // LinkedHashSet keeps the given order and drops duplicates.
                // qualifyAll("java/util/List", "size()I") yields "java/util/List.size()I".
                signatures.forEach { signature -> add("$internalName.$signature") }
            }

        @JvmStatic
        fun toJavaUtilName(name: String): String = "java/util/$name"

        @JvmStatic
        fun toJavaUtilFunctionName(name: String): String = "java/util/function/$name"

        @JvmStatic
        fun qualifyWithJavaLang(name: String, vararg signatures: String): LinkedHashSet<String> =
            qualifyAll(toJavaLangName(name), *signatures)

        @JvmStatic
        fun toJavaLangName(name: String): String {
            return "java/lang/$name"
        }

        @JvmStatic
        fun toConstructorSignatures(vararg signatures: String): Array<String> =
            signatures.map { signature -> "<init>($signature)V" }.toTypedArray()

        @JvmStatic
        fun createObjectType(internalName: String): xi.u_2 = xi.u_2(internalName)

        @JvmStatic
        fun parseTypeDescriptor(representation: String): xi.w_2 {
            // An empty representation throws StringIndexOutOfBoundsException here. Only the first
            // character selects the kind.
            val ch = representation[0]
            // Primitive codes are checked before 'V', '[' and 'L', so a constant whose code starts
            // with one of those letters takes precedence.
            val primitive = mj.c_2.values().firstOrNull { candidate -> candidate.c()[0] == ch }
            if (primitive != null) {
                return xi.v_2(primitive)
            }
            return when (ch) {
                'V' -> xi.v_2(null)
                '[' -> {
                    // Each leading '[' adds one array level, so "[[Ljava/lang/String;" nests twice
                    // around the object type.
                    xi.t_2(parseTypeDescriptor(representation.substring(1)))
                }

                else -> {
                    if (ch == 'L') {
                        representation.endsWith(';')
                    }
                    // Drops the first and last characters: "Ljava/lang/String;" yields
                    // "java/lang/String". Any unmatched first character takes this path too.
                    xi.u_2(representation.substring(1, representation.lastIndex))
                }
            }
        }
    }
}

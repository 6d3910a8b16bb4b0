// Library copies out of the R8-merged class app.ui.menu.ComposeHelpers, kept verbatim and out of the build
// (build-excluded.txt): constraint-layout core's direct solver (Direct.canMeasure, its Measure),
// kotlin-reflect internals (unboxing, JVM signatures) and pools, from ComposeHelpers.kt.
package app.ui.menu

/**
 * Whether both dimensions of [widget] can be resolved directly, or at least one of them when the
 * widget has a dimension ratio.
 */
fun isDimensionFixed(widget: w3.e_2): Boolean {
    val horizontalBehaviour = widget.r0[0]
    val verticalBehaviour = widget.r0[1]
    val parent = if (widget.V != null) widget.V as w3.f_2 else null
    val parentHorizontalBehaviour = parent?.r0?.get(0)
    val parentVerticalBehaviour = parent?.r0?.get(1)
    // Index 0 is the horizontal side and index 1 the vertical side, both for r0 and for the first
    // argument of v and w.
    val horizontalFixed = horizontalBehaviour == 1 || widget.C() || horizontalBehaviour == 2 ||
            (horizontalBehaviour == 3 && widget.t == 0 && widget.Y == 0.0f && widget.v(0)) ||
            (horizontalBehaviour == 3 && widget.t == 1 && widget.w(0, widget.s()))
    val verticalFixed = verticalBehaviour == 1 || widget.D() || verticalBehaviour == 2 ||
            (verticalBehaviour == 3 && widget.u == 0 && widget.Y == 0.0f && widget.v(1)) ||
            (verticalBehaviour == 3 && widget.u == 1 && widget.w(1, widget.m()))
    // With a positive Y, one fixed side is enough. Otherwise both sides must be fixed.
    if (widget.Y > 0.0f && (horizontalFixed || verticalFixed)) {
        return true
    }
    return horizontalFixed && verticalFixed
}

/** Unboxes [value] through the receiver type expected by [descriptor], if that type needs it. */
fun invokeMapped(value: Any?, descriptor: gi.d_2): Any? {
    if (descriptor is gi.q0_2 && hj.h_2.d(descriptor as gi.h1_2)) {
        return value
    }
    // If no type or no Java class can be resolved, the value is returned unchanged.
    val type = resolveTypeOf(descriptor) ?: return value
    val type_class = typeToJavaClass(type) ?: return value
    return getUnboxMethod(type_class, descriptor).invoke(value)
}

/**
 * Builds the JVM signature of this function. Bit 1 of [flags] appends the return type, bit 2
 * prepends the name.
 */
fun gi.x_2.buildJvmSignature(flags: Int): String {
    // flags 0 gives only the parenthesised parameters, flags 1 adds the return type, and flags 3
    // gives name, parameters and return type.
    val includeReturnType = flags and 1 != 0
    val includeName = flags and 2 != 0
    return buildString {
        if (includeName) {
            // The JVM names every constructor <init>.
            append(if (this@buildJvmSignature is gi.l_2) "<init>" else (this@buildJvmSignature as ji.p_2).getName().b())
        }
        append("(")
        // Any receiver is written before the listed parameters, so it fills the first parameter
        // slot of the signature.
        val receiverParameter = this@buildJvmSignature.Z()
        if (receiverParameter != null) {
            append(resolveFromContext(receiverParameter.getType()))
        }
        for (parameter in this@buildJvmSignature.S() as List<gi.g1_2>) {
            append(resolveFromContext((parameter as ji.a1_2).getType()))
        }
        append(")")
        if (includeReturnType) {
            // Constructors and non-nullable Unit functions other than property getters return void.
            val returnsVoid = if (this@buildJvmSignature !is gi.l_2) {
                // A missing return type makes the !! throw here.
                di.l_2.E(this@buildJvmSignature.getReturnType()!!, di.q_2.d) &&
                        !vj.k1_2.f(this@buildJvmSignature.getReturnType()!!) &&
                        this@buildJvmSignature !is gi.r0_2
            } else {
                true
            }
            if (returnsVoid) {
                append("V")
            } else {
                append(resolveFromContext(this@buildJvmSignature.getReturnType()!!))
            }
        }
    }
}
val pool2 = b0.a_2(2)
val pool = b0.a_2(3)
val defaultInstance = x3.b_2()

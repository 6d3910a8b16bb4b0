package app.ui.menu

// Library copies moved out of the R8-merged facade ScreenComponentsKt.kt: an R8 lambda singleton, kotlinx.coroutines' CLOSED segment symbol and kotlinx.serialization's PrimitiveSerialDescriptor check (public equivalent: PrimitiveSerialDescriptor).

import app.platform.l1_2

@JvmField
val defaultCallback = fa.m_2(5)
@JvmField
val CLOSED = wa.r_2("CLOSED", 3)
// Builds a primitive descriptor, rejecting names that clash with a built-in serializer
fun primitiveDescriptor(serialName: String): al.k1_2 {
    val kind = yk.e_2.i
    // Blank names fail here, before any built-in name is compared.
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    for (kClass in l1_2.a.keys) {
        // A key class without a simple name makes this throw NullPointerException instead of the
        // clash error.
        val simpleName = kClass.simpleName!!
        val builtinName = l1_2.a(simpleName)
        // Rejects both the "kotlin."-prefixed and the bare form, ignoring case, so "kotlin.String"
        // and "string" clash alike when the built-in name is "String".
        if (serialName.equals("kotlin." + builtinName, true) || serialName.equals(builtinName, true)) {
            throw IllegalArgumentException(
                ("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                    serialName + " there already exist " + l1_2.a(builtinName) +
                    "Serializer.\n                Please refer to SerialDescriptor documentation for additional information.\n            ").trimIndent()
            )
        }
    }
    return al.k1_2(serialName, kind)
}

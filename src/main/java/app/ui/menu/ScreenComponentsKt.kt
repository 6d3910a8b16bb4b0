package app.ui.menu

import app.platform.l1_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@JvmField
val defaultCallback = fa.m_2(5)

@JvmField
val CLOSED = wa.r_2("CLOSED", 3)

@Composable
fun RowScope.PriceItem(
    tips: Tips,
    onClick: (Tips) -> Unit
) {
    val density = LocalDensity.current
    // Weight 1f splits the row width equally among sibling items.
    Box(
        modifier = Modifier
            .weight(1f)
            .clip(RoundedCornerShape(6.dp))
            .then(
                // The active tip gets an outline
                if (tips.isActive)
                    Modifier.border(1.dp, color = JuiceBoxTheme.myColorScheme.primary, shape = RoundedCornerShape(6.dp))
                else
                    Modifier
            )
            .background(
                if (tips.isActive)
                    JuiceBoxTheme.myColorScheme.tertiary
                else
                    JuiceBoxTheme.myColorScheme.secondaryContainer
            )
    ) {
        // Filling the weighted, clipped outer box makes the whole rounded cell the click target.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable { onClick(tips) },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = tips.value.toString() + " ₽",
                color = JuiceBoxTheme.myColorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 19.sp
            )
        }
    }
}

fun checkNotEmpty(value: String?, message: String?) {
    // Null and "" are rejected; a whitespace-only string such as " " passes.
    if (value == null || value.length == 0) {
        throw IllegalArgumentException(message)
    }
}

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

fun checkArgumentNotNull(value: Any?) {
    if (value == null) {
        throw IllegalArgumentException("Object must not be null")
    }
}

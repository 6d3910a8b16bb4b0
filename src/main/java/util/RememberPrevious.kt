package util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember

private class ValueHolder<T>(var value: T?)

/**
 * The value this call had in the previous composition, or null in the first one.
 */
@Composable
fun <T> rememberPrevious(current: T): T? {
    val holder = remember { ValueHolder<T>(null) }
    val previous = holder.value
    // Stored once the composition is applied, so the next composition reads this one's value.
    SideEffect { holder.value = current }
    return previous
}

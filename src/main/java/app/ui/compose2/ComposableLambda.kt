/*
 * Wraps one of two composable calls as a two-argument lambda taking a Composer and an int, with
 * kind set by the constructor used: 0 for the Alignment-based call and 1 for the Function0-based
 * call. Invoking it replays the stored arguments, with flags or 1 passed through
 * RecomposeHelper.updateChangedFlags.
 */
package app.ui.compose2

import app.content.ComposableContent
import app.recompose.RecomposeHelper
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposableLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    val kind: Int
    val content: ComposableContent
    val modifier: Modifier
    val enabled: Boolean
    val flags: Int
    val changed: Int
    val function: Any?


    constructor(modifier: Modifier, content: Alignment, enabled: Boolean, function: ComposableContent, flags: Int, changed: Int) : super(2) {
        this.kind = 0
        this.modifier = modifier
        this.function = content
        this.enabled = enabled
        this.content = function
        this.flags = flags
        this.changed = changed
    }

    constructor(function: Function0<Unit>, content: ComposableContent, modifier: Modifier, enabled: Boolean, flags: Int, changed: Int) : super(2) {
        this.kind = 1
        this.function = function
        this.content = content
        this.modifier = modifier
        this.enabled = enabled
        this.flags = flags
        this.changed = changed
    }

    /**
     * Both branches do the same thing: p0 must be a Composer and p1 a Number, or the casts throw.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val snapshotStateList = p0 as Composer
                invoke(snapshotStateList, (p1 as Number).toInt())
                Unit
            }
            else -> {
                val snapshotStateList = p0 as Composer
                invoke(snapshotStateList, (p1 as Number).toInt())
                Unit
            }
        }
    }

    /**
     * The int argument i is not used; only the stored flags and changed values reach the target
     * call.
     */
    fun invoke(snapshotStateList: Composer, i: Int) {
        when (kind) {
            0 -> {
                androidx.compose.foundation.layout.a_2.a(modifier, function as Alignment, enabled, content, snapshotStateList, RecomposeHelper.updateChangedFlags(flags or 1), changed)
            }
            else -> {
                com.bumptech.glide.d_2.w(function as Function0<Unit>, content, modifier, enabled, snapshotStateList, RecomposeHelper.updateChangedFlags(flags or 1), changed)
            }
        }
    }
}

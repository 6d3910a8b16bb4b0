/*
 * Adapts two composable calls to the (Composer, Int) shape, capturing their arguments so each call
 * can be replayed later with a fresh composer.
 */
package app.feedback3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.catalog.HomeScreen
import com.google.android.gms.internal.measurement.m4_2
import kotlinx.collections.immutable.ImmutableList as ItemList

// Restarts one of two composables; index selects which one.
internal class FeedbackContentLambda private constructor(
    private val index: Int,
    private val content: Any,
    private val enabled: Boolean,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    /**
     * Index 0 keeps an immutable list and replays it through m4_2.y.
     */
    constructor(content: ItemList<*>, enabled: Boolean, changed: Int, default: Int) :
        this(0, content, enabled, changed, default)

    constructor(enabled: Boolean, content: (Composer, Int) -> Unit, changed: Int, default: Int) :
        this(1, content, enabled, changed, default)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        when (index) {
            // The low bit is ORed into the captured changed flags before updateChangedFlags so the
            // replayed call is forced to re-run; the force argument itself is never read.
            0 -> m4_2.y(content as ItemList<Nothing>, enabled, composer, updateChangedFlags(changed or 1), default)
            else -> HomeScreen.SearchField(enabled, content as (Composer, Int) -> Unit, composer, updateChangedFlags(changed or 1), default)
        }
    }
}

/*
 * Captures the arguments of one e_2.c call so that Compose can replay the same call when it
 * recomposes.
 */
package app.ui.text

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import com.bumptech.glide.e_2
import flags.ComposeChangedFlags
import kotlin.jvm.internal.Lambda
import state.StateReducer

class LinkTextLambda(
    val enabled: Boolean,
    val text: String,
    val modifier: Modifier,
    val visible: Boolean,
    val reducer: StateReducer,
    val changed: Int,
    val changedInstance: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The stored changed value, not the invoke argument, is ORed with 1 and passed through
        // updateChangedFlags; for example, 4 becomes 5.
        e_2.c(
            enabled,
            text,
            modifier,
            visible,
            reducer,
            composer,
            ComposeChangedFlags.updateChangedFlags(this.changed or 1),
            this.changedInstance
        )
    }

}

/*
 * Works as a lazy-list item body that skips when its scope is unchanged and otherwise hands the
 * scope, config, its groupId and both content callbacks to c_2.w, wrapping contentBody in a
 * StringCallbackAdapter bound to stateHolder.
 */
package app.flow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.catalog.MenuItem2
import app.catalog.Collaboration
import com.bumptech.glide.c_2

class ItemListLambda(
    private val config: MenuItem2,
    private val leadingContent: (Any?, Any?) -> Unit,
    private val trailingContent: (Any?, Any?) -> Unit,
    private val contentBody: (String, Int) -> Unit,
    private val stateHolder: Collaboration,
    private val mode: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        var changed = p3
        // When the scope's three flag bits are unset, the composer is asked: 4 marks the scope
        // changed, 2 marks it unchanged.
        if ((changed and 0xE) == 0) {
            changed = changed or if (p2.changed(p1)) 4 else 2
        }
        // If p3 is 16 and the scope is unchanged, changed becomes 18 and a skipping composer jumps
        // past the body; a changed scope gives 20, which masks to 16 and runs.
        if ((changed and 0x5B) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // Modes 0 and 1 keep their value; every other mode collapses to 2.
        val adapterMode = when (mode) {
            0 -> 0
            1 -> 1
            else -> 2
        }
        c_2.w(
            p1,
            config.groupId,
            config,
            leadingContent,
            trailingContent,
            StringCallbackAdapter(contentBody, stateHolder, adapterMode),
            p2,
            changed and 0xE
        )
    }
}

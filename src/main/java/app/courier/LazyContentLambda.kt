/*
 * Holds the arguments for one of two lazy list item composables. Which constructor runs fixes type
 * for the object's lifetime: the index-first constructor sets 0 and invoke calls LazyIndexedItem,
 * while the text-first constructor sets 1 and invoke calls LazyIndexedRow. Both constructors store
 * the same four values.
 */
package app.courier

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import app.ui.menu.LazyIndexedItem
import app.ui.menu.LazyIndexedRow
import kotlin.jvm.internal.Lambda

// Restart lambda for two lazy item composables; the constructor used picks which one
class LazyContentLambda : Lambda<Unit> {
    val type: Int
    val state: LazyItemScope
    val index: Int
    val text: String
    val changedFlags: Int

    constructor(
        state: LazyItemScope,
        index: Int,
        text: String,
        changedFlags: Int
    ) : super(2) {
        this.type = 0
        this.state = state
        this.index = index
        this.text = text
        this.changedFlags = changedFlags
    }

    constructor(
        state: LazyItemScope,
        text: String,
        index: Int,
        changedFlags: Int
    ) : super(2) {
        this.type = 1
        this.state = state
        this.text = text
        this.index = index
        this.changedFlags = changedFlags
    }

    /**
     * Both branches pass index, state and text in the same order, whatever order the constructor
     * took them in.
     */
    @Composable operator fun invoke() {
        when (type) {
            0 -> {
                LazyIndexedItem(index, state, text)
            }
            else -> {
                LazyIndexedRow(index, state, text)
            }
        }
    }
}

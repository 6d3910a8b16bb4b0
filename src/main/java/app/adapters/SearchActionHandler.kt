/*
 * Serves as a one-argument callback whose behaviour is picked by mode: recording layout
 * coordinates, writing focus, collecting the current layout, running keyboard actions, or applying
 * a new text value. Every branch reads or writes the SearchState passed in, so instances built
 * with different modes act on the same state. The argument arrives untyped and each branch casts
 * it to the type it expects, so a mode paired with the wrong argument fails with a cast error.
 */
package app.adapters

import kotlin.jvm.internal.Lambda

class SearchActionHandler(val state: SearchState, val mode: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val modeValue = mode
        val stateValue = state
        return when (modeValue) {
            0 -> {
                // Coordinates are stored only when a layout holder exists; otherwise they are
                // dropped.
                val coordinates = value as o2.p_2
                val holder = stateValue.layoutResult()
                if (holder != null) {
                    holder.coordinates = coordinates
                }
                Unit
            }
            1 -> {
                val boolValue = value as Boolean
                stateValue.focusState.setValue(boolValue)
                Unit
            }
            2 -> {
                // Returns true after appending the holder's layout, or false with the list
                // untouched, so the caller learns whether a layout was available.
                val layouts = value as MutableList<Any?>
                if (stateValue.layoutResult() != null) {
                    val holder = stateValue.layoutResult()!!
                    layouts.add(holder.layout)
                    true
                } else {
                    false
                }
            }
            3 -> {
                val actionValue = (value as c3.l_2).a
                val searchState = stateValue.keyboardActionRunner
                // Maps the action code to a custom callback, e.g. code 3 picks onSearch; codes 0
                // and 1 have no callback, and any code not listed throws.
                val action = when (actionValue) {
                    7 -> searchState.actions().onDone
                    2 -> searchState.actions().onGo
                    6 -> searchState.actions().onNext
                    5 -> searchState.actions().onPrevious
                    3 -> searchState.actions().onSearch
                    4 -> searchState.actions().onSend
                    1, 0 -> null
                    else -> throw IllegalStateException("invalid ImeAction".toString())
                }
                val handled = if (action != null) {
                    action.invoke(searchState)
                    Unit
                } else {
                    null
                }
                // Without a custom action, move focus or hide the keyboard
                if (handled == null) {
                    if (actionValue == 6) {
                        // Code 6 passes 1 and code 5 passes 2 to the focus manager; codes 0 to 4
                        // without a callback end here with no effect.
                        searchState.focusManager.a(1)
                    } else if (actionValue == 5) {
                        searchState.focusManager.a(2)
                    } else if (actionValue == 7) {
                        val controller = searchState.keyboardController
                        if (controller != null) {
                            (controller as androidx.compose.ui.platform.m1_2).a()
                        }
                    }
                }
                Unit
            }
            else -> {
                val taggedValue = value as c3.y_2
                val current = stateValue.currentText
                // A value whose text differs from the current one resets the handle display to
                // None before the change is forwarded, and so does any value when no current value
                // is stored and its text is not null.
                if (taggedValue.a.a != current?.a) {
                    stateValue.handleState.setValue(HandleDisplayState.None)
                }
                stateValue.onValueChange.invoke(taggedValue)
                // After forwarding, the recompose scope is handed to its owner, if there is one.
                val scope = stateValue.recomposeScope as j1.t1_2
                val owner = scope.b
                if (owner != null) {
                    owner.a(scope, null)
                }
                Unit
            }
        }
    }
}

/*
 * A single class serves several unrelated one-argument callbacks, and kind decides how its six
 * generic fields are read. Kind 0 is a text-field tap handler, kind 1 sets two flags and pops a
 * navigation entry, and kind 2 inspects a type constructor and returns null. Every other kind
 * builds lazy-list content through the ListScope overload. The secondary constructors fix kind at
 * 0, 4 and 3 and place their arguments into owner, action, target, flag and payload in their own
 * order.
 */
package app.adapters

import androidx.compose.ui.platform.m1_2
import com.bumptech.glide.d_2
import androidx.compose.ui.focus.FocusRequester as FocusRequest
import geometry.Point
import input.FieldValue
import input.InputCommand
import androidx.compose.ui.text.input.TextInputSession as InputSession
import androidx.compose.ui.text.input.OffsetMapping as OffsetMap
import input.PlatformInputService
import kotlin.jvm.internal.Ref
import lambdas.TrackedLambda
import layouts.ContentLambda
import androidx.compose.foundation.lazy.LazyListScope as ListContent
import lazylist.ListScope
import androidx.navigation.NavBackStackEntry as BackStackEntry
import navigation.Navigator
import androidx.compose.runtime.MutableState as MutableValue
import screenparts.ItemKeys
import screenparts.KeyLambda
import screenparts.TabLambda
import screens.ItemContent
import screens.StaticItems
import screenstate.ListState
import selection.SelectionManager
import support.IndexedLambda
import typerefine.DefaultTypeRefiner
import typerefine.TypeRefiner
import types.TypeCtor

// One-argument lambda whose behaviour is chosen by kind
class TextFieldLambda(
    val owner: Any?,
    val action: Any?,
    val target: Any?,
    val flag: Boolean,
    val payload: Any?,
    val kind: Int
) : (Any?) -> Any? {

    // Tap handler of a text field
    constructor(
        state: TextFieldState,
        focusRequester: FocusRequest,
        readOnly: Boolean,
        manager: SelectionManager,
        offsetMapping: OffsetMap
    ) : this(state, focusRequester, manager, readOnly, offsetMapping, 0)

    // Row content with an optional extra tab
    constructor(
        content: Function1<*, *>,
        showTab: Boolean,
        onSelect: Function1<*, *>,
        selected: MutableValue<*>,
        label: String
    ) : this(content, onSelect, selected, showTab, label, 4)

    // Column content of a list screen
    constructor(
        listState: ListState,
        onItemClick: Function1<*, *>,
        onAction: Function1<*, *>,
        onFooter: Function0<*>,
        showFooter: Boolean
    ) : this(listState, onItemClick, onAction, showFooter, onFooter, 3)

    /**
     * Kind 3 builds a list screen in a fixed order: static header, tracked header item, one keyed
     * item per entry of listState.items, action item, footer item from payload and flag, then
     * static footer. Any other kind runs owner's content on the scope and appends a tab only when
     * flag is set.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(scope: ListScope) {
        when (kind) {
            3 -> {
                ListScope.addItem(scope, StaticItems.header)
                val listState = owner as ListState
                val headerContent = IndexedLambda(13, listState)
                ListScope.addItem(scope, TrackedLambda(headerContent, true, -652185708))
                val items = listState.items
                val onItemClick = action as Function1<*, *>
                val keyOf = ItemKeys.defaultKey
                val size = items.size
                val keys = KeyLambda(3, items, keyOf)
                val itemContent = ItemContent(0, items, onItemClick)
                val content = TrackedLambda(itemContent, true, -632812321)
                val listContent = scope as ListContent
                // size fixes the item count, and the key lambda and item content both index into
                // the same items list.
                listContent.items(size, null, keys, content)
                val actionContent = ContentLambda(listState, 12, target as Function1<*, *>)
                ListScope.addItem(listContent, TrackedLambda(actionContent, true, 1511116501))
                val footer = ListFooterContent(listState, payload as Function0<*>, flag)
                ListScope.addItem(listContent, TrackedLambda(footer, true, -620548586))
                ListScope.addItem(listContent, StaticItems.footer)
            }
            else -> {
                (owner as (ListScope) -> Any?).invoke(scope)
                // For the row constructor, flag is showTab, action is onSelect, target is the
                // selected state and payload is the label.
                if (flag) {
                    val tab = TabLambda(action as Function1<*, *>, target as MutableValue<*>, payload as String, 6)
                    ListScope.addItem(scope, TrackedLambda(tab, true, 284136524))
                }
            }
        }
    }

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // For kind 0, an unfocused field requests focus. A focused, editable field asks
                // the platform service to show the keyboard, but only while a session reference is
                // held.
                val position = (arg as Point).packedValue
                val state = owner as TextFieldState
                val focusRequester = action as FocusRequest
                val editable = !flag
                if (!state.hasFocus()) {
                    focusRequester.requestFocus()
                } else if (editable) {
                    val controller = state.keyboardController
                    if (controller != null) {
                        val service = (controller as m1_2).a
                        if (service.sessionRef.get() as InputSession? != null) {
                            (service.platformService as PlatformInputService).send(InputCommand.ShowKeyboard)
                        }
                    }
                }
                // Read again instead of reusing the first check, so any focus change from the
                // request above is taken into account.
                if (state.hasFocus()) {
                    // While a selection is shown, a tap clears it instead of moving the cursor.
                    if (state.handleState() != HandleState.Selection) {
                        val layout = state.layoutResult()
                        if (layout != null) {
                            // The tap position gives an offset in the displayed layout, which
                            // payload's mapping turns back into an original offset; that offset is
                            // passed as both arguments to d_2.A. For example, a tap at displayed
                            // offset 4 with an identity mapping passes 4 and 4.
                            val offset = (payload as OffsetMap).transformedToOriginal(layout.offsetForPosition(position, true))
                            val newValue = FieldValue.copyWith(state.processor.value, null, d_2.A(offset, offset), 5)
                            state.onValueChange.invoke(newValue)
                            // The cursor handle state is set only when the text is non-empty.
                            if (state.textDelegate.text.length > 0) {
                                state.handleStateValue.setValue(HandleState.Cursor)
                            }
                        }
                    } else {
                        (target as SelectionManager).deselect(Point(position))
                    }
                }
                Unit
            }
            // Kind 1 sets both captured flags before popping, and passes flag and payload on to
            // popEntry.
            1 -> {
                val entry = arg as BackStackEntry
                (owner as Ref.BooleanRef).element = true
                (action as Ref.BooleanRef).element = true
                (target as Navigator).popEntry(entry, flag, payload as collections.StateDeque)
                Unit
            }
            // Kind 2 returns null whether or not a descriptor exists.
            2 -> {
                val refiner = arg as TypeRefiner
                val descriptor = (owner as TypeCtor).declarationDescriptor()
                if (descriptor != null) {
                    // Only the refiner's type is checked here
                    refiner as DefaultTypeRefiner
                }
                null
            }
            // All kinds from 3 on share the ListScope overload, which branches on kind again.
            3 -> {
                invoke(arg as ListScope)
                Unit
            }
            else -> {
                invoke(arg as ListScope)
                Unit
            }
        }
    }
}

/*
 * Renders one lazy-list row whose layout is picked by kind: 0 and 2 take an ItemSource and pass
 * its sub-items and callbacks on, 1 takes a ComboState, and any other value shows ProfileMenu. The
 * generic slots item, the three actions and extra are reinterpreted per kind by unchecked casts,
 * so callers must supply the types the chosen kind expects.
 */
package app.flow

import account.ProfileMenu
import actions.ComboAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import catalog.CardSize
import handlers.ComboHandler
import kotlin.jvm.internal.Ref
import profile.ProfileSection
import app.catalog.Column
import state.ComboListener
import state.ComboState
import app.state.ItemSource

/**
 * Рендерит элемент ленивого списка в зависимости от kind.
 */
@Suppress("UNCHECKED_CAST")
internal class LazyItemContent(
    private val item: Any,
    private val onPrimaryAction: Function<*>,
    private val onSecondaryAction: Function<*>,
    private val onTertiaryAction: Function<*>,
    private val extra: Any,
    private val kind: Int,
) : @Composable LazyItemScope.() -> Unit {

    /**
     * Puts comboState into item, comboHandler into the secondary slot, comboListener into the
     * tertiary slot and ref into extra, with kind 1, the branch that reads them back as
     * ComboState, Function1 and Ref.ObjectRef.
     */
    constructor(
        comboState: ComboState,
        comboHandler: ComboHandler,
        onPrimaryAction: Function2<Any?, Any?, Unit>,
        comboListener: ComboListener,
        ref: Ref.ObjectRef<*>,
    ) : this(comboState, onPrimaryAction, comboHandler, comboListener, ref, 1)

    @Composable
    override fun invoke(scope: LazyItemScope) = with(scope) {
        // A value of the wrong type fails with ClassCastException at its cast when that branch
        // runs, not when the object is built.
        when (kind) {
            0 -> {
                val dish = item as ItemSource
                // BIG cards get 12 dp on top and every other size 14 dp, with 14 dp below in both
                // cases.
                val modifier = Modifier.padding(
                    top = if (dish.cardSize == CardSize.BIG) 12.dp else 14.dp,
                    bottom = 14.dp,
                )
                val onPrimary = onPrimaryAction as Function2<Any?, Any?, Unit>
                // Keyed on onPrimary, so the sub-item callback survives recomposition and is
                // rebuilt only when a different primary action arrives.
                val onSubItem = remember(onPrimary) { SubItemCallback(onPrimary, 1) }
                com.google.android.gms.internal.measurement.m4_2.K(
                    this,
                    dish.subItems,
                    onSubItem,
                    DishCallback(onSecondaryAction as Function2<Any?, Any?, Unit>, dish, 1),
                    DishAction(onTertiaryAction as Function2<Any?, Any?, Unit>, dish, extra as Column, 4),
                    modifier,
                )
            }

            1 -> {
                val modifier = Modifier.padding(top = 20.dp).fillMaxWidth()
                val contentPadding = PaddingValues(horizontal = 16.dp)
                val arrangement = Arrangement.spacedBy(3.dp)
                val comboItem = item as ComboState
                val isActive = comboItem.isActive
                // An inactive combo gives no selected name even if selected is set, and an active
                // one without a selection also yields null.
                val selectedName = if (isActive) comboItem.selected?.name else null
                val count = comboItem.dishes.size
                val onSecondary = onSecondaryAction as Function1<Any?, Unit>
                // Unlike onAction below, the handler is not remembered and is created anew on each
                // recomposition of this row.
                val handler = ComboHandler(extra as Ref.ObjectRef<*>, 10, comboItem)
                val onPrimary = onPrimaryAction as Function2<Any?, Any?, Unit>
                val onTertiary = onTertiaryAction as Function1<Any?, Unit>
                // Rebuilt whenever the combo state or either callback changes, so a replaced
                // callback reaches the action.
                val onAction = remember(comboItem, onPrimary, onTertiary) {
                    ComboAction(comboItem, onPrimary, onTertiary, 13)
                }
                com.bumptech.glide.e_2.G(
                    contentPadding,
                    arrangement,
                    isActive,
                    selectedName,
                    onSecondary,
                    count,
                    handler,
                    modifier,
                    onAction,
                )
            }

            // Same shape as kind 0, but with a fixed 20 dp top padding, variant 2 of the callbacks
            // and a ComboDishAction that also carries the ComboState held in extra.
            2 -> {
                val modifier = Modifier.padding(top = 20.dp)
                val checkboxItem = item as ItemSource
                val onPrimary = onPrimaryAction as Function2<Any?, Any?, Unit>
                val onSubItem = remember(onPrimary) { SubItemCallback(onPrimary, 2) }
                com.google.android.gms.internal.measurement.m4_2.K(
                    this,
                    checkboxItem.subItems,
                    onSubItem,
                    DishCallback(onSecondaryAction as Function2<Any?, Any?, Unit>, checkboxItem, 2),
                    ComboDishAction(
                        onTertiaryAction as Function2<Any?, Any?, Unit>,
                        checkboxItem,
                        extra as ComboState,
                        3,
                    ),
                    modifier,
                )
            }

            else -> {
                item as ProfileSection
                val openProfile = onPrimaryAction as () -> Unit
                val openChat = onSecondaryAction as () -> Unit
                val openRegistration = onTertiaryAction as () -> Unit
                val openAddresses = extra as () -> Unit
                ProfileMenu(openProfile, openChat, openRegistration, openAddresses)
            }
        }
    }
}

package app.basket2

import app.navigation2.DeferredAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ui.appliances.AppliancesKt
import app.navigation.BasketItemUi
import app.flow.ItemCallbackLambda
import kotlinx.collections.immutable.ImmutableList as ItemList
import com.google.android.gms.internal.measurement.m4_2
import common.resolveText
import display.DisplayMode
import kotlin.jvm.internal.Lambda
import app.catalog.CatalogViewModel
import app.catalog.MenuItem2
import app.catalog.MenuViewState
import promo.BasketKind
import promo.Promo
import di.PromoSheetHost
import app.discovery.GroupedSearchCategories
import app.search.event.SearchState
import util.ListUtils

/**
 * Content of one lazy list item; [kind] selects which kind of list the item belongs to.
 */
class ListItemContent(
    items: ItemList,
    val source: Any,
    val onSelect: Any,
    val onAction: Any,
    val kind: Int,
) : Lambda<Unit>(4), (androidx.compose.foundation.lazy.a_2, Int, Composer, Int) -> Unit {

    /**
     * Stored untyped; kind 0 casts it back to ItemList, and every kind indexes it with the index
     * it is given.
     */
    val items: List<*> = items

    /**
     * Each kind reads items[index] as a different type, so a kind that does not match the list
     * contents throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.foundation.lazy.a_2, index: Int, composer: Composer, changed: Int) {
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                var dirty = changed
                // Mark whether the index changed since the last composition.
                if ((dirty and 0x70) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // Skip the whole item only when the flags show nothing relevant changed and the
                // composer allows skipping.
                if ((dirty and 0x2d1) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceableGroup(-332928576)
                // The 16-unit spacer is emitted above the first item only. Every item adds one
                // below itself, so the list has exactly one gap between rows.
                if (index == 0) {
                    androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.f_2.o(Modifier, 16),
                        composer
                    )
                }
                composer.endReplaceableGroup()
                val list = items as ItemList
                val item = list[index] as BasketItemUi
                val appliances = source as AppliancesKt
                val title = item.title
                val count = item.count
                val description = item.description
                composer.startReplaceableGroup(-332928273)
                val onSelectCallback = onSelect as (Any?) -> Unit
                // 32 means the index differs from the last composition. The remembered lambdas
                // capture the index, so they must be rebuilt when it changes.
                val indexChanged = dirty and 0x70
                val selectInvalid =
                    composer.changedInstance(onSelectCallback) or composer.changed(list) or (indexChanged == 32)
                var rememberedSelect = composer.rememberedValue()
                // Rebuild when the callback, the list or the index changed, or when the slot is
                // still empty on first composition. Otherwise a lambda holding a stale index would
                // be reused.
                if (selectInvalid || rememberedSelect === empty) {
                    rememberedSelect = IndexedItemAction(onSelectCallback, list, index, 0)
                    composer.updateRememberedValue(rememberedSelect)
                }
                val selectAction = rememberedSelect as () -> Unit
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-332928208)
                val onActionCallback = onAction as (Any?) -> Unit
                val actionInvalid =
                    (indexChanged == 32) or (composer.changedInstance(onActionCallback) or composer.changed(list))
                var rememberedAction = composer.rememberedValue()
                if (actionInvalid || rememberedAction === empty) {
                    rememberedAction = IndexedItemAction(onActionCallback, list, index, 1)
                    composer.updateRememberedValue(rememberedAction)
                }
                val itemAction = rememberedAction as () -> Unit
                composer.endReplaceableGroup()
                appliances.BasketItemRow(title, count, description, selectAction, itemAction, composer)
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.f_2.o(Modifier, 16),
                    composer
                )
            }

            1 -> {
                // Record in the low bits whether the lazy scope changed: 4 means changed, 2 means
                // unchanged.
                val dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                val withIndex = if ((changed and 0x70) == 0) {
                    dirty or if (!composer.changed(index)) 16 else 32
                } else {
                    dirty
                }
                if ((withIndex and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // An index past the end of the list throws IndexOutOfBoundsException.
                val item = items[index] as MenuItem2
                m4_2.b0(
                    item.imageUrl,
                    item.title,
                    resolveText(item.details.text, composer),
                    ItemCallbackLambda(onSelect as (Any?) -> Unit, item, 6),
                    ItemCallbackLambda(onAction as (Any?) -> Unit, item, 7),
                    (source as State<*>).value as DisplayMode,
                    composer,
                    0
                )
            }

            2 -> {
                var dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or if (!composer.changed(index)) 16 else 32
                }
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val promo = items[index] as Promo
                val host = source as PromoSheetHost
                val itemModifier = androidx.compose.foundation.lazy.a_2.b(scope, Modifier)
                val basketKind = BasketKind.MENU
                // For this kind, onSelect is the menu view state and onAction is the view model;
                // kind decides how the untyped fields are read.
                val promoCount = (onSelect as MenuViewState).promo.count
                val action = DeferredAction(onAction as CatalogViewModel, 11, promo)
                host.show(
                    (((dirty and 0xe) shl 3) and 0x380) or 0x40030,
                    composer,
                    itemModifier,
                    promoCount,
                    action,
                    basketKind,
                    promo
                )
            }

            else -> {
                var dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or if (!composer.changed(index)) 16 else 32
                }
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val element = items[index]
                // Keep only the scope bits and the index bits of the change flags.
                val itemFlags = (dirty and 0x70) or (dirty and 0xe)
                val group = element as GroupedSearchCategories
                val categoryCount = ListUtils.countOf((source as SearchState).categories)
                composer.startReplaceableGroup(406544829)
                val onSelectCallback = onSelect as (Any?) -> Unit
                val callbackChanged = composer.changedInstance(onSelectCallback)
                // The flags and composer.changed(group) together decide whether the group counts
                // as changed, so the remembered lambda can be rebuilt for a new group.
                val groupInvalid =
                    if (((itemFlags and 0x380 xor 0x180) <= 256 || !composer.changed(group)) &&
                        (itemFlags and 0x180) != 256
                    ) false else true
                val invalid = groupInvalid or callbackChanged
                var remembered = composer.rememberedValue()
                if (invalid || remembered === empty) {
                    remembered = DeferredAction(15, group, onSelectCallback)
                    composer.updateRememberedValue(remembered)
                }
                val groupAction = remembered as () -> Unit
                composer.endReplaceableGroup()
                m4_2.x(
                    group,
                    groupAction,
                    onAction as (Any?) -> Unit,
                    index,
                    categoryCount,
                    composer,
                    ((itemFlags shr 6) and 0xe) or ((itemFlags shl 6) and 0x1c00)
                )
            }
        }
    }
}

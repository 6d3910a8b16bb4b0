/*
 * Turns one captured list into a function whose behaviour depends on kind. For kinds 0–7 the scope
 * is a Compose PlacementScope, and the items are Placeables to lay out or functions to run. For
 * most other kinds the scope is a screen state, and the result is a copy whose list field holds
 * the items. Kind 21 instead writes into a map it is given. The items are fixed at construction,
 * and the caller supplies the scope on each call. typedItems casts without a check, so each item
 * must already have the element type of the field it fills.
 */
package animation2

import app.chat.screen.ChatScreenState
import app.payment.PaymentsState
import app.screen.events2.BasketCheckoutState
import app.screen.events2.BasketScreenState
import app.search.event.SearchState
import app.ui.events.DetailOrderScreenState
import address2.AddressCreateViewState
import app.navigation4.ProfileScreenState
import profile.edit.ProfileEditScreenState
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.discovery.GroupedSearchCategories
import app.messages.TimedEvent
import app.rewards.DeletionReason
import payment.models.CompanyDiscount

// Each kind selects one of the lambda bodies that share this class.
class ItemsLambda(val kind: Int, val items: List<*>) : Function1<Any?, Any?> {
    /**
     * The scope's runtime type must match the kind; otherwise the cast throws ClassCastException
     * before any work is done.
     */
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0, 1, 2, 3, 5, 6, 7 -> drawItems(scope as PlacementScope)
            // Each item is called as a function with the same scope, in list order, and its
            // results are discarded.
            4 -> for (item in items) {
                @Suppress("UNCHECKED_CAST")
                (item as Function1<Any?, Any?>).invoke(scope)
            }
            // The number is truncated with toInt, so 2.9 reads index 2.
            9, 14, 16, 19, 24, 26, 28 -> return invoke((scope as Number).toInt())
            // Kinds 10–13 all go to copyWithItemList, which switches on kind again to choose the
            // field.
            10 -> return copyWithItemList(scope as BasketScreenState)
            11 -> return copyWithItemList(scope as BasketScreenState)
            12 -> return copyWithItemList(scope as BasketScreenState)
            13 -> return copyWithItemList(scope as BasketScreenState)
            15 -> {
                val state = scope as ChatScreenState
                val newMessages = typedItems<TimedEvent>()
                val pagingList = state.pagingList
                // Only pagingList is taken from the old state; the messages come entirely from the
                // items.
                return ChatScreenState(newMessages, pagingList)
            }
            17 -> {
                return copyStatusWithItems(scope as AddressCreateViewState)
            }
            18 -> {
                return copyStatusWithItems(scope as AddressCreateViewState)
            }
            20 -> {
                val state = scope as SearchState
                val categories = typedItems<GroupedSearchCategories>()
                // isLoading is set to false along with the new categories.
                return state.copy(categories = categories, isLoading = false)
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val posIdMap = scope as MutableMap<String, Any?>
                val list = ArrayList<Map<String, Any?>>(items.size)
                for (entry in items) {
                    val pair = entry as Pair<*, *>
                    val lkMap = mapOf<String, Any?>("veldarex" to pair.first)
                    val productMap = mapOf<String, Any?>("ids" to lkMap)
                    // Each entry must be a Pair. For example, ("k1" to 2) becomes
                    // {product={ids={veldarex=k1}}, count=2, pricePerItem="1"}. The price is
                    // always the string "1".
                    list.add(mapOf(
                        "product" to productMap,
                        "count" to pair.second,
                        "pricePerItem" to "1"
                    ))
                }
                // This overwrites any productList already in the caller's map; invoke then returns
                // Unit.
                posIdMap["productList"] = list
            }
            22 -> return copyWithItems(scope as DetailOrderScreenState)
            23 -> return copyWithItems(scope as DetailOrderScreenState)
            25 -> {
                val state = scope as PaymentsState
                val discounts = typedItems<CompanyDiscount>()
                return state.copy(companyDiscounts = discounts)
            }
            27 -> {
                val state = scope as ProfileEditScreenState
                val reasons = typedItems<DeletionReason>()
                return state.copy(deleteReasonList = reasons)
            }
            else -> {
                val state = scope as ProfileScreenState
                val socialMedia = items.toImmutableList()
                return state.copy(socialMedia = socialMedia)
            }
        }
        // The drawing kinds, kind 4 and kind 21 end here.
        return Unit
    }

    /**
     * place keeps x as given, while placeRelative mirrors it in right-to-left layouts. Kind 2
     * expects Pair(Placeable, IntOffset) entries.
     */
    fun drawItems(scope: PlacementScope) {
        when (kind) {
            0, 3 -> for (item in items) with(scope) { (item as Placeable).place(0, 0, 0f) }
            1 -> for (item in items) with(scope) { (item as Placeable).placeRelative(0, 0) }
            2 -> {
                if (items != null) {
                    for (entry in items) {
                        val pair = entry as Pair<*, *>
                        with(scope) { (pair.first as Placeable).place(pair.second as IntOffset, 0f) }
                    }
                }
            }
            5 -> for (item in items) with(scope) { (item as Placeable).placeRelativeWithLayer(0, 0) }
            6 -> for (item in items) with(scope) { (item as Placeable).placeRelative(0, 0) }
            else -> if (items.isNotEmpty()) {
                var i = 0
                val size = items.size
                while (i < size) {
                    with(scope) { (items[i] as Placeable).placeRelative(0, 0) }
                    i++
                }
            }
        }
    }

    /**
     * An index outside 0 until items.size throws IndexOutOfBoundsException; otherwise the result
     * is null.
     */
    fun invoke(index: Int): Any? {
        items[index]
        return null
    }

    /**
     * Kinds 22 and 23 both replace only promos.
     */
    fun copyWithItems(state: DetailOrderScreenState): DetailOrderScreenState =
        state.copy(promos = typedItems())

    /**
     * Kind 17 replaces kitchens and kind 18 replaces suggestions; the rest of the state is kept.
     */
    fun copyStatusWithItems(state: AddressCreateViewState): AddressCreateViewState = when (kind) {
        17 -> state.copy(kitchens = typedItems())
        else -> state.copy(suggestions = typedItems())
    }

    /**
     * Kinds 10 and 13 both replace promosState.
     */
    fun copyWithItemList(state: BasketScreenState): BasketScreenState = when (kind) {
        10 -> state.copy(promosState = typedItems())
        // Kind 11 replaces dishesListState.
        11 -> state.copy(dishesListState = typedItems())
        12 -> {
            val checkoutState = state.checkoutState
            // Kind 12 rebuilds the checkout state, keeping its titleDescription and replacing
            // checkoutList.
            state.copy(checkoutState = BasketCheckoutState(titleDescription = checkoutState.titleDescription, checkoutList = typedItems()))
        }
        else -> state.copy(promosState = typedItems())
    }

    /** The items as the list type of the state field they replace; the kind fixes that type. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> typedItems(): ImmutableList<T> = items.toImmutableList() as ImmutableList<T>
}

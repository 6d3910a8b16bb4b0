package animation2

import app.chat.screen.ChatScreenState
import app.client.pipeline.AccessorState
import app.client.pipeline.BlockState
import app.client.pipeline.LoadStateError
import app.client.pipeline.LoadStates
import app.client.pipeline.LoadType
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

// Each kind selects one of the lambda bodies that share this class.
class ItemsLambda(val kind: Int, val items: List<*>) : Function1<Any?, Any?> {
    /**
     * Casting scope is the caller's contract: passing the wrong type for the kind throws
     * ClassCastException.
     */
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0, 1, 2, 3, 5, 6, 7 -> drawItems(scope as PlacementScope)
            4 -> for (item in items) {
                @Suppress("UNCHECKED_CAST")
                (item as Function1<Any?, Any?>).invoke(scope)
            }
            8 -> {
                val accessor = scope as AccessorState
                val refreshState = accessor.loadStateOf(LoadType.REFRESH)
                val appendState = accessor.loadStateOf(LoadType.APPEND)
                val prependState = accessor.loadStateOf(LoadType.PREPEND)
                // The arguments go in the order refresh, prepend, append, which differs from the
                // order the states are read.
                val loadStates = LoadStates(refreshState, prependState, appendState)
                val hasRefreshError = loadStates.refresh is LoadStateError
                val blocks = accessor.blocks
                // Every block slot is cleared first, so only the errors handled in this run can
                // set a block again.
                for (i in blocks.indices) blocks[i] = null
                // Records the load types that ended in an error.
                @Suppress("UNCHECKED_CAST")
                val loads = items as MutableList<LoadType>
                // When refresh failed, only REFRESH is recorded. Append and prepend errors are
                // still handled but not recorded. So if refresh and append both fail, loads gains
                // only REFRESH and handleError(APPEND) still runs.
                if (hasRefreshError) {
                    loads.add(LoadType.REFRESH)
                    accessor.setBlockState(LoadType.REFRESH, BlockState.UNBLOCKED)
                }
                if (loadStates.append is LoadStateError) {
                    if (!hasRefreshError) loads.add(LoadType.APPEND)
                    accessor.handleError(LoadType.APPEND)
                }
                if (loadStates.prepend is LoadStateError) {
                    if (!hasRefreshError) loads.add(LoadType.PREPEND)
                    accessor.handleError(LoadType.PREPEND)
                }
            }
            // The number is used as an index into items, and null is returned. An index outside
            // items throws IndexOutOfBoundsException.
            9, 14, 16, 19, 24, 26, 28 -> return invoke((scope as Number).toInt())
            10 -> return copyWithItemList(scope as BasketScreenState)
            11 -> return copyWithItemList(scope as BasketScreenState)
            12 -> return copyWithItemList(scope as BasketScreenState)
            13 -> return copyWithItemList(scope as BasketScreenState)
            15 -> {
                val state = scope as ChatScreenState
                val newMessages = com.bumptech.glide.d_2.R1(items)
                val pagingList = state.pagingList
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
                val categories = com.bumptech.glide.d_2.R1(items)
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
                // Any existing productList entry is overwritten. This kind returns Unit, not the
                // map.
                posIdMap["productList"] = list
            }
            22 -> return copyWithItems(scope as DetailOrderScreenState)
            23 -> return copyWithItems(scope as DetailOrderScreenState)
            25 -> {
                val state = scope as PaymentsState
                val discounts = com.bumptech.glide.d_2.R1(items)
                return state.copy(companyDiscounts = discounts)
            }
            27 -> {
                val state = scope as ProfileEditScreenState
                val reasons = com.bumptech.glide.d_2.R1(items)
                return state.copy(deleteReasonList = reasons)
            }
            else -> {
                // Every kind not listed above lands here and needs a ProfileScreenState.
                val state = scope as ProfileScreenState
                val socialMedia = com.bumptech.glide.d_2.R1(items)
                return state.copy(socialMedia = socialMedia)
            }
        }
        // The placement, forwarding and map-filling kinds return Unit.
        return Unit
    }

    fun drawItems(scope: PlacementScope) {
        when (kind) {
            0, 3 -> for (item in items) scope.place(item as Placeable, 0, 0, 0f)
            1 -> for (item in items) scope.placeRelative(item as Placeable, 0, 0)
            2 -> {
                if (items != null) {
                    for (entry in items) {
                        val pair = entry as Pair<*, *>
                        // Each entry pairs a Placeable with the IntOffset it is placed at.
                        scope.place(pair.first as Placeable, pair.second as IntOffset, 0f)
                    }
                }
            }
            5 -> for (item in items) scope.placeRelativeWithLayer(item as Placeable, 0, 0)
            6 -> for (item in items) scope.placeRelative(item as Placeable, 0, 0)
            else -> if (items.isNotEmpty()) {
                var i = 0
                val size = items.size
                while (i < size) {
                    scope.placeRelative(items[i] as Placeable, 0, 0)
                    i++
                }
            }
        }
    }

    /**
     * The lookup is kept only for its bounds check; the item itself is discarded.
     */
    fun invoke(index: Int): Any? {
        items[index]
        return null
    }

    fun copyWithItems(state: DetailOrderScreenState): DetailOrderScreenState =
        state.copy(promos = com.bumptech.glide.d_2.R1(items))

    /**
     * Kind 17 replaces kitchens and kind 18 replaces contentTarget; the rest of the state is kept.
     */
    fun copyStatusWithItems(state: AddressCreateViewState): AddressCreateViewState = when (kind) {
        17 -> state.copy(kitchens = com.bumptech.glide.d_2.R1(items))
        else -> state.copy(contentTarget = com.bumptech.glide.d_2.R1(items))
    }

    /**
     * Kinds 10 and 13 both replace atTheDoorState.
     */
    fun copyWithItemList(state: BasketScreenState): BasketScreenState = when (kind) {
        10 -> state.copy(atTheDoorState = com.bumptech.glide.d_2.R1(items))
        11 -> state.copy(dishesListState = com.bumptech.glide.d_2.R1(items))
        12 -> {
            val checkoutState = state.checkoutState
            // Only checkoutList changes; titleDescription is carried over from the current
            // checkout state.
            state.copy(checkoutState = BasketCheckoutState(titleDescription = checkoutState.titleDescription, checkoutList = com.bumptech.glide.d_2.R1(items)))
        }
        else -> state.copy(atTheDoorState = com.bumptech.glide.d_2.R1(items))
    }
}

/*
 * Applies one list update chosen by kind: kind 0 replaces a profile state's marketing banners,
 * kinds 1 and 2 add endless image rows to a lazy list, and any other kind replaces a tips state's
 * payments.
 */
package app.profile4

import androidx.compose.foundation.lazy.LazyListScope
import app.navigation4.ProfileScreenState
import tips.TipsState
import app.effects.SelectablePayment
import kotlinx.collections.immutable.toImmutableList

class ProfileListUpdate(private val kind: Int, private val items: List<Any>) {
   operator fun invoke(oldState: Any): Any {
       return when (kind) {
            0 -> (oldState as ProfileScreenState).copy(marketingBanners = items.toImmutableList())
            // Kinds 1 and 2 return Unit from the overload below, not a new state.
            1 -> invoke(oldState as LazyListScope)
            2 -> invoke(oldState as LazyListScope)
            else -> (oldState as TipsState).copy(payments = (items as List<SelectablePayment>).toImmutableList())
        }
    }

    fun invoke(lazyRowScope: LazyListScope) {
        when (kind) {
            1 -> {
                // Int.MAX_VALUE cells make the row effectively endless, because LazyItemsContent
                // wraps each index over items.
                lazyRowScope.items(Int.MAX_VALUE) {
                    with(LazyItemsContent(1,items)) { invoke(it) }
                }
            }
            else -> {
                // Kind 2 and any other value land here; both branches pass a non-zero kind, so
                // every cell draws an image.
                lazyRowScope.items(Int.MAX_VALUE) {
                    with(LazyItemsContent(2,items)) { invoke(it) }
                }
            }
        }
    }
}

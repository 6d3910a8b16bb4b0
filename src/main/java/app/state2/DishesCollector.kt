/*
 * Routes each value from the view model's flows to a state change picked by kind. Kind 0 stores a
 * loaded list in the use case's items, and kind 3 puts an item list and its titles on screen.
 * Kinds 1 and 2 apply a flag through ModifyStateLambda, and kind 4 moves the title selection to
 * follow scrolling. Any other kind ends loading and may open the order screen. Values arrive as
 * Any? and are cast per kind, so a flow paired with the wrong kind fails with a
 * ClassCastException.
 */
package app.state2

import coroutines.ModifyStateLambda
import app.dishes.ui.ChangeDishesScreenState
import app.dishes.ui.OpenOrderScreenEvent
import dishes.TitleEntry
import feedback.ui.model.CategoryViewData
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import dishes.ListEntry
import feedback.ui.model.ScrollParams

// Collects the values of the view model's flows; kind selects what is done
// with each value.
class DishesCollector(
    private val viewModel: ChangeDishesViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> updateItems(value as List<ListEntry>?)
            1 -> updateShowLoader(value as Boolean)
            2 -> updateShowProgress(value as Boolean)
            3 -> updateItems(value as List<ListEntry>?)
            4 -> {
                val sp = value as ScrollParams
                // Marks the title matching the first visible entry as selected.
                val titles = if (viewModel.getState().changeItems.isNotEmpty()) {
                    // A null visible index counts as 0. Titles keep their order, and only the one
                    // whose name equals that entry's name is selected, so index 5 on an entry
                    // named Soups selects just the Soups title. With no items the titles stay as
                    // they are.
                    val index = sp.visibleItemIndex ?: 0
                    val firstVisible = viewModel.getState().changeItems[index]
                    viewModel.getState().titles.map { title -> title.copy(isSelected = title.name == firstVisible.name) }.toImmutableList()
                } else {
                    viewModel.getState().titles
                }
                viewModel.updateState { copy(titles = titles) }
            }
            else -> {
                val link = value as String?
                viewModel.updateState { copy(loading = false) }
                // A null link only ends loading; a non-null one also sends OpenOrderScreenEvent.
                if (link != null) viewModel.sendAction(OpenOrderScreenEvent(link))
            }
        }
    }

    private fun updateItems(list: List<ListEntry>?) {
        when (kind) {
            // Kind 0 stores the list, null included, without touching the screen state; kind 3
            // ignores null.
            0 -> viewModel.changeDishesStateUseCase.items.value = list
            else -> list?.let { items ->
                viewModel.updateState {
                    // Titles are built only while there are none, so an existing selection is
                    // kept. The first title starts selected.
                    val titles = if (titles.isEmpty()) {
                        // Title entries Soups and Mains give Soups selected and Mains not.
                        items.filterIsInstance<TitleEntry>()
                            .mapIndexed { index, item -> CategoryViewData(item.title, index == 0, "", "", null) }
                            .toImmutableList()
                    } else {
                        titles
                    }
                    copy(titles = titles, changeItems = items.toImmutableList())
                }
            }
        }
    }

    /**
     * emit calls this only for kind 1 and calls updateShowProgress only for kind 2, so the loader
     * always applies ModifyStateLambda 11 and progress always applies 12.
     */
    private fun updateShowLoader(flag: Boolean) = when (kind) {
        1 -> viewModel.updateState { ModifyStateLambda(11, flag)(this) as ChangeDishesScreenState }
        else -> viewModel.updateState { ModifyStateLambda(12, flag)(this) as ChangeDishesScreenState }
    }

    private fun updateShowProgress(flag: Boolean) = when (kind) {
        1 -> viewModel.updateState { ModifyStateLambda(11, flag)(this) as ChangeDishesScreenState }
        else -> viewModel.updateState { ModifyStateLambda(12, flag)(this) as ChangeDishesScreenState }
    }
}

package app.state2

import app.combo.DispatchFunction
import coroutines.ModifyStateLambda
import app.dishes.ui.OpenOrderScreenEvent
import app.events2.MultiLambda
import app.titles.ListStateLambda
import com.bumptech.glide.d_2
import dishes.ListEntry
import feedback.ui.model.ScrollParams
import flows.ChannelEndpoint

// Collects the values of the view model's flows; kind selects what is done
// with each value.
class DishesCollector(
    private val viewModel: ChangeDishesViewModel,
    private val kind: Int,
) : ChannelEndpoint<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> updateItems(value as List<ListEntry>?)
            // Both helpers map kind 1 to variant 11 and every other kind to 12. So canChange (kind
            // 1) uses 11 and hasChanges (kind 2) uses 12.
            1 -> updateShowLoader(value as Boolean)
            2 -> updateShowProgress(value as Boolean)
            3 -> updateItems(value as List<ListEntry>?)
            4 -> {
                val sp = value as ScrollParams
                // Marks the title matching the first visible entry as selected.
                val titles = if (viewModel.state.changeItems.isNotEmpty()) {
                    // A null visible index falls back to the first entry. An index past the end of
                    // changeItems throws.
                    val index = sp.visibleItemIndex ?: 0
                    val firstVisible = viewModel.state.changeItems[index]
                    // Only titles whose name equals the first visible entry's name are selected;
                    // all others are deselected.
                    d_2.R1(viewModel.state.titles.map { title -> title.withSelected(title.name == firstVisible.name) })
                } else {
                    viewModel.state.titles
                }
                viewModel.updateState(ListStateLambda(5, titles))
            }
            else -> {
                // State is updated before the effect. A null link still updates state but opens
                // nothing.
                val link = value as String?
                viewModel.updateState(DispatchFunction.INSTANCE_13)
                if (link != null) viewModel.sendEffect(OpenOrderScreenEvent(link))
            }
        }
    }

    /**
     * Kind 0 stores the list in the use case even when null. Other kinds update screen state only
     * for a non-null list.
     */
    private fun updateItems(list: List<ListEntry>?) {
        when (kind) {
            0 -> viewModel.changeDishesStateUseCase.items.value = list
            else -> list?.let { viewModel.updateState(MultiLambda(it, 28, viewModel)) }
        }
    }

    private fun updateShowLoader(flag: Boolean) = when (kind) {
        1 -> viewModel.updateState(ModifyStateLambda(11, flag))
        else -> viewModel.updateState(ModifyStateLambda(12, flag))
    }

    private fun updateShowProgress(flag: Boolean) = when (kind) {
        1 -> viewModel.updateState(ModifyStateLambda(11, flag))
        else -> viewModel.updateState(ModifyStateLambda(12, flag))
    }
}

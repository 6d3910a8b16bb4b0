package tips

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.feedback.model.FeedbackSource as WidgetType
import launch.LaunchRepository

class TipsViewModelFactory(
    val context: Context,
    val widgetId: String,
    val mode: Int,
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted. The cast to T is unchecked, so a mismatched request fails only
     * where the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // mode 0 builds the model for the new widget, anything else for the old one
        return when (mode) {
            0 -> LaunchRepository.tipsComponent(context, widgetId, WidgetType.NEW_WIDGET).viewModel() as T
            else -> LaunchRepository.tipsComponent(context, widgetId, WidgetType.OLD_WIDGET).viewModel() as T
        }
    }
}

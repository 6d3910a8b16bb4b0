package app.catalog

import analytics2.AnalyticsHelper

/**
 * Emits [UpsideButtonClick] and reports the click to every analytics tracker.
 */
internal class MenuClickTracker(
    private val owner: CatalogViewModel
) {

    suspend fun run() {
        owner.eventChannel.emit(UpsideButtonClick())
        // Tracking starts only after the event is emitted, and a throwing tracker stops those
        // after it.
        listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.tertiaryAuth, AnalyticsHelper.secondaryAuth).forEach {
            it.track("upside_button_click", "root" to "menu")
        }
    }
}

package analytics

/**
 * Analytics events a screen logs by constant; [eventName] is the name the trackers receive.
 */
enum class AnalyticsEvent(val eventName: String) {
    /** The negative feedback was sent from its chat screen. */
    NEGATIVE_FEEDBACK_SEND("negative_feedback_send"),

    /** The negative feedback continues with the dishes rating screen. */
    DISHES_RATE_OPEN("dishes_rate_open"),
}

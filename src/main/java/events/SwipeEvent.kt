package events

/**
 * The kinds of swipe a swipeable container reports to its screen.
 */
enum class SwipeEvent {
    /** The content was swiped sideways, from its top anchor over to its start. */
    HORIZONTAL_SWIPE,
}

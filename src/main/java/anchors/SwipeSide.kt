package anchors

/**
 * The anchors a swipeable container rests at: [TOP], where it starts, and [START], where a settled
 * swipe leaves it.
 */
enum class SwipeSide {
    TOP,
    START,
}

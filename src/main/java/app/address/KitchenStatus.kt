package app.address

/**
 * Whether a kitchen serves an address: open now, closed for the moment, or no kitchen found.
 */
enum class KitchenStatus {
    OPEN,
    CLOSED,
    NOT_FOUND,
}

package app.counter

/**
 * Whether the valuable content fits the measured area in one direction; NOT_MEASURED until both the
 * container and the content have a size.
 */
enum class FitState {
    NOT_MEASURED,
    NOT_FIT,
    FITS,
}

package app.dialog

/**
 * The close button of a dialog or sheet: while [isLoading] a spinner stands in its place.
 */
data class CloseButtonState(val isLoading: Boolean)

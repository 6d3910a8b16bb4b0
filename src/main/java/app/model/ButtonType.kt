package app.model

/**
 * Action of a super-group banner button; the banner shows its button only for APPLICATION, and
 * the mapper gives every other server type OTHER.
 */
enum class ButtonType {
    APPLICATION,
    OTHER,
}

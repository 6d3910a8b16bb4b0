package app.model

/**
 * Action of a super-group banner button; the banner shows its button only for APPLICATION, which
 * is also what the mapper gives every banner.
 */
enum class ButtonType {
    APPLICATION,
}

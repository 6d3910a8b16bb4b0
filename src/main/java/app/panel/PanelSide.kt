package app.panel

/**
 * The side a two-sided panel shows: [Default] until it is switched, then [Alternate]; switching
 * again goes back to [Default].
 */
enum class PanelSide {
    Default,
    Alternate,
}

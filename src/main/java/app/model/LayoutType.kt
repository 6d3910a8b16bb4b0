package app.model

/** How a Dishes block of the catalog lays out its dishes: "classic_horizontal" or "classic_vertical". */
enum class LayoutType {
    HORIZONTAL,
    VERTICAL,
}

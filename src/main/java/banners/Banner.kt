package banners

/** A promo banner: its background colors (ARGB) and the color of its text. */
data class Banner(val colors: List<Int>?, val textColor: Int?)

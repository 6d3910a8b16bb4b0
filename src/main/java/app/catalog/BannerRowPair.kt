package app.catalog

import com.google.android.gms.internal.measurement.h4_2

data class BannerRowPair(
    val first: SuperGroupBannerItem,
    val second: SuperGroupBannerItem?
) : h4_2() {
    /**
     * toString reports SuperGroupBannerRow rather than BannerRowPair as the class name.
     */
    override fun toString(): String = "SuperGroupBannerRow(first=$first, second=$second)"
}

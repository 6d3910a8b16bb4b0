/*
 * Pairs a required banner item with an optional second item for one row.
 */
package app.catalog

data class BannerRowPair(
    val first: SuperGroupBannerItem,
    val second: SuperGroupBannerItem?
) {
    override fun toString(): String = "SuperGroupBannerRow(first=$first, second=$second)"
}

/*
 * Fetches the catalog with a GET and turns its list of typed widget entries into the app's Catalog
 * model. The shared ProductRepository supplies the HTTP client. Each entry's type string picks a
 * kotlinx.serialization decoder for its raw JSON attributes, and the decoded attributes become
 * model blocks, mostly through ModelMapper helpers, with the super_group case built inline. The
 * kitchen metadata is read twice: its night-menu flag feeds the dish blocks, and the whole record
 * becomes the KitchenStatus returned next to the blocks.
 */
package app.combo

import app.model.Badge
import app.model.Catalog
import app.model.GroupButton
import app.model.Images
import app.model.ItemSize
import app.model.KitchenStatus
import app.model.LayoutType
import app.model.BannersSlider
import app.model.CardItem
import app.model.DeliveryHint
import app.model.PreviousOrders
import app.model.SuperGroup
import app.model.ThemedColors
import products.response.BannersSliderAttrs
import products.response.CatalogResponse
import products.response.DishesGroupAttrs
import products.response.MarketingBannerAttrs
import products.response.PreviousOrdersAttrsSerializer
import products.response.SuperGroupsAttrs
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

/**
 * Holds no state apart from the repository it borrows the client from, so every invocation makes a
 * fresh request and nothing is cached between calls.
 */
internal class CatalogLoader(private val viewModel: ProductRepository) {

    /**
     * Called as loader(); network and decoding errors are not caught here and reach the caller.
     */
    suspend operator fun invoke(): Catalog {
        val client = viewModel.httpClient
        val httpResponse = HttpStatement(
            HttpRequestBuilder().apply { url("catalog"); method = HttpMethod.Get },
            client
        )
        val body = httpResponse.execute().call.body<CatalogResponse>()
        // Blocks come out in ascending position order; sortedBy is stable, so entries sharing a
        // position keep the server's order.
        val items = body.data.sortedBy { it.position }
        // mapNotNull drops entries whose type matches no branch, so unknown widget types are
        // skipped instead of failing; the result, despite its name, is the block list passed as
        // blocks below.
        val kitchenStatus = items.mapNotNull { widgetItem ->
            val element = widgetItem.attributes
            when (widgetItem.type) {

                "banners_slider" -> {
                    // Decoding throws if the attributes don't fit the expected shape, which ends
                    // the whole load rather than skipping one block. A null banners list gives an
                    // empty listId and no banners; otherwise listId joins each banner's toString
                    // with commas.
                    val attrs = ModelMapper.parser.decodeFromJsonElement(BannersSliderAttrs.serializer(), element)
                    BannersSlider(
                        listId = attrs.banners?.joinToString { it.toString() }.orEmpty(),
                        banners = attrs.banners?.map { ModelMapper.toMarketingBanner(it) }.orEmpty()
                    )
                }

                "classic_horizontal" -> {
                    val attrs = ModelMapper.parser.decodeFromJsonElement(DishesGroupAttrs.serializer(), element)
                    // Horizontal and vertical groups decode the same attributes and differ only in
                    // LayoutType. The night-menu flag counts as set only when metaData, kitchen
                    // and isNightMenu are all present and true; any null gives false.
                    ModelMapper.toBlock(
                        attrs,
                        LayoutType.HORIZONTAL,
                        body.metaData?.kitchen?.isNightMenu == true
                    )
                }

                "classic_vertical" -> {
                    val attrs = ModelMapper.parser.decodeFromJsonElement(DishesGroupAttrs.serializer(), element)
                    ModelMapper.toBlock(
                        attrs,
                        LayoutType.VERTICAL,
                        body.metaData?.kitchen?.isNightMenu == true
                    )
                }

                "previous_orders" -> {
                    // listId is the decimal text of attrs.hashCode(), and each payload field falls
                    // back to an empty string when payload or that field is missing.
                    val attrs = ModelMapper.parser.decodeFromJsonElement(PreviousOrdersAttrsSerializer, element)
                    PreviousOrders(
                        listId = attrs.hashCode().toString(),
                        imageUrl = attrs.payload?.image.orEmpty(),
                        source = attrs.payload?.source.orEmpty(),
                        title = attrs.payload?.title.orEmpty(),
                    )
                }

                "marketing_banner" -> {
                    val attrs = ModelMapper.parser.decodeFromJsonElement(MarketingBannerAttrs.serializer(), element)
                    ModelMapper.toMarketingBanner(attrs)
                }

                "super_group" -> {
                    val attrs = ModelMapper.parser.decodeFromJsonElement(SuperGroupsAttrs.serializer(), element)
                    // Rows and cards keep the order of the response lists, and a null rows list
                    // gives no rows. Each card uses its own source and falls back to the group's;
                    // null badges become an empty list. For size, full_size and large map to
                    // LARGE, medium to MEDIUM, and small, any other string or null to SMALL. With
                    // group id 7, the second card of the first row gets listId 7_0_1.
                    SuperGroup(
                        listId = attrs.id.toString(),
                        backgroundColors = ModelMapper.toColorPair(attrs.backgroundColors) ?: ThemedColors(ModelMapper.parseColor(""), ModelMapper.parseColor("")),
                        button = GroupButton(
                            title = attrs.button?.title.orEmpty(),
                            titleColors = ModelMapper.toColorPair(attrs.button?.titleColors)
                        ),
                        id = attrs.id,
                        source = attrs.source.orEmpty(),
                        title = attrs.title.orEmpty(),
                        story = attrs.story?.route.orEmpty(),
                        rows = attrs.rows?.mapIndexed { rowIndex, row ->
                            row.mapIndexed { cardIndex, card ->
                                CardItem(
                                    // Card id is built from the group id, row index and position in the row
                                    listId = "${attrs.id}_${rowIndex}_${cardIndex}",
                                    backgroundColors = ModelMapper.toColorPair(card.backgroundColors) ?: ThemedColors(ModelMapper.parseColor(""), ModelMapper.parseColor("")),
                                    badges = card.badges?.map {
                                        // A missing badge color is sent to parseColor as an empty
                                        // string; emoji and showInMenu pass through unchanged.
                                        Badge(
                                            color = ModelMapper.parseColor(it.color.orEmpty()),
                                            emoji = it.emoji,
                                            showInMenu = it.showInMenu,
                                            text = it.text.orEmpty()
                                        )
                                    }?.toImmutableList() ?: persistentListOf(),
                                    images = card.imageUrl.run {
                                        // run lets a null imageUrl still produce an Images object,
                                        // with all four URLs null.
                                        Images(
                                            largeUrl = this?.large,
                                            mediumUrl = this?.medium,
                                            smallUrl = this?.small,
                                            background = this?.background,
                                        )
                                    },
                                    id = card.id?.toString().orEmpty(),
                                    prompt = card.prompt,
                                    size = when (card.size) {
                                        "full_size" -> ItemSize.LARGE
                                        "medium" -> ItemSize.MEDIUM
                                        "large" -> ItemSize.LARGE
                                        "small" -> ItemSize.SMALL
                                        else -> ItemSize.SMALL
                                    },
                                    source = card.source ?: attrs.source.orEmpty(),
                                    title = card.title.orEmpty(),
                                    titleAnalytics = card.titleAnalytics.orEmpty(),
                                    titleColors = ModelMapper.toColorPair(card.titleColors) ?: ThemedColors(ModelMapper.parseColor(""), ModelMapper.parseColor(""))
                                )
                            }.toImmutableList()
                        } ?: persistentListOf()
                    )
                }

                else -> null
            }
        }.toImmutableList()
        // When the kitchen metadata or one of its fields is missing, the status still exists: id
        // becomes -1, the flags become false and the text fields stay null.
        return Catalog(
            blocks = kitchenStatus,
            kitchenStatus = KitchenStatus(
                id = body.metaData?.kitchen?.kitchenId ?: -1,
                isActive = (body.metaData?.kitchen?.active) ?: false,
                title = body.metaData?.kitchen?.title,
                text = body.metaData?.kitchen?.description,
                imageUrl = body.metaData?.kitchen?.image,
                highload = body.metaData?.kitchen?.highload ?: false,
                individualHighload = body.metaData?.kitchen?.individualHighload ?: false,
                kitchenTitle = body.metaData?.kitchen?.kitchenTitle,
                deliveryHint = body.metaData?.kitchen?.deliveryHint?.let {
                    // The server's hint field becomes the text. With no delivery hint,
                    // deliveryHint is null.
                    DeliveryHint(
                        icon = it.icon,
                        title = it.title,
                        hint = it.hint
                    )
                },
                isNightMenu = body.metaData?.kitchen?.isNightMenu ?: false
            )
        )
    }
}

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
import products.response.OptionalPayload
import products.response.SuperGroupsAttrs
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

internal class CatalogLoader(private val viewModel: ProductRepository) {

    suspend operator fun invoke(): Catalog {
        val client = viewModel.httpClient
        val httpResponse = HttpStatement(
            HttpRequestBuilder().apply { url("catalog"); method = HttpMethod.Get },
            client
        )
        val body = httpResponse.execute().call.body<CatalogResponse>()
        // Sorting by position sets the on-screen block order; sortedBy is stable, so items with
        // equal positions keep their response order.
        val items = body.data.sortedBy { it.position }
        // Unknown widget types map to null and mapNotNull drops them, so new server types are
        // skipped instead of failing the load.
        val kitchenStatus = items.mapNotNull { widgetItem ->
            val element = widgetItem.attributes
            when (widgetItem.type) {

                "banners_slider" -> {
                    // Nothing here catches a decoding error, so one malformed element aborts the
                    // whole catalog rather than dropping that block.
                    val attrs = ModelMapper.parser.decodeFromJsonElement(BannersSliderAttrs.serializer(), element)
                    // With no banners, both the title and the banner list come out empty.
                    BannersSlider(
                        title = attrs.banners?.joinToString { it.toString() }.orEmpty(),
                        banners = attrs.banners?.map { ModelMapper.toMarketingBanner(it) }.orEmpty()
                    )
                }

                "classic_horizontal" -> {
                    // Horizontal and vertical groups share one attrs shape and differ only in
                    // layout type. Night menu is false when metadata or kitchen is missing.
                    val attrs = ModelMapper.parser.decodeFromJsonElement(DishesGroupAttrs.serializer(), element)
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
                    // The id comes from the decoded attrs' hash code, so it is only as distinct as
                    // that hash; equal payloads can share an id.
                    val attrs = ModelMapper.parser.decodeFromJsonElement(OptionalPayload.serializer(), element)
                    PreviousOrders(
                        id = attrs.hashCode().toString(),
                        imageUrl = attrs.payload?.imageUrl.orEmpty(),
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
                    // If rows are null, the list is empty. Each card's analytics source falls back
                    // to the group's source. Both "full_size" and "large" map to LARGE, and an
                    // unknown or null size falls back to SMALL. For group id 7, the third card of
                    // the second row gets id "7_1_2".
                    SuperGroup(
                        id = attrs.id.toString(),
                        colors = attrs.backgroundColors.toThemedColors() ?: ThemedColors("".toColor(), "".toColor()),
                        button = GroupButton(
                            title = attrs.button?.title.orEmpty(),
                            titleColor = attrs.button?.titleColors.toThemedColors()
                        ),
                        analyticSource = attrs.id,
                        notes = attrs.source.orEmpty(),
                        title = attrs.title.orEmpty(),
                        route = attrs.story?.route.orEmpty(),
                        list = attrs.rows?.mapIndexed { rowIndex, row ->
                            row.mapIndexed { cardIndex, card ->
                                CardItem(
                                    // Card id is built from the group id, row index and position in the row
                                    id = "${attrs.id}_${rowIndex}_${cardIndex}",
                                    colors = card.backgroundColors.toThemedColors() ?: ThemedColors("".toColor(), "".toColor()),
                                    badges = card.badges?.map {
                                        Badge(
                                            color = it.color.orEmpty().toColor(),
                                            iconPath = it.emoji,
                                            showInMenu = it.showInMenu,
                                            textWithDigits = it.text.orEmpty()
                                        )
                                    }?.toItemList() ?: itemListOf(),
                                    images = card.imageUrl.run {
                                        // A missing imageUrl still yields an Images object, with
                                        // every size null.
                                        Images(
                                            large = this?.large,
                                            medium = this?.medium,
                                            small = this?.small,
                                            blurred = this?.background,
                                        )
                                    },
                                    analiticId = card.id?.toString().orEmpty(),
                                    title = card.prompt,
                                    itemSize = when (card.size) {
                                        "full_size" -> ItemSize.LARGE
                                        "medium" -> ItemSize.MEDIUM
                                        "large" -> ItemSize.LARGE
                                        "small" -> ItemSize.SMALL
                                        else -> ItemSize.SMALL
                                    },
                                    analyticsSource = card.source ?: attrs.source.orEmpty(),
                                    prompt = card.title.orEmpty(),
                                    prompt2 = card.titleAnalytics.orEmpty(),
                                    prompt3 = card.titleColors.toThemedColors() ?: ThemedColors("".toColor(), "".toColor())
                                )
                            }
                        } ?: itemListOf()
                    )
                }

                else -> null
            }
        }.toItemList()
        // Without kitchen metadata, the id is -1, every flag is false and the text fields stay
        // null.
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

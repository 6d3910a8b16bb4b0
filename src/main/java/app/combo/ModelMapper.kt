/*
 * Converts network response objects from the products.response package into the app's display
 * models for menus, dish groups, banners, super groups and payment rows. toScreen is the top-level
 * entry point. It sends each super group to toFieldsGroup or to a Lines block according to its
 * layoutType, and it turns each data entry into a MenuCategory through toLayout, which builds
 * every item with toItem. Button state comes from toButtonSettings, toItemSettings or
 * toDefaultSettings, chosen by a flag the caller passes down. Most color strings go through
 * parseColor; the gradient and banner background lists stay as strings. The object holds no
 * mutable state apart from the lazily built parser, so the mappers can be called in any order.
 */
package app.combo

import app.model.Badge
import app.catalog.SuperGroupBannerItem
import promo.ButtonType as BannerButtonType
import promo.ButtonSize
import app.model.Banners
import app.model.Button
import app.model.ButtonType
import app.model.SizeMode
import app.model.Collaboration
import app.model.Column
import app.model.Dish
import app.model.Dishes
import app.model.LayoutType
import app.model.GroupButton
import app.model.ItemSize
import app.model.KitchenStatus
import app.model.Line
import app.model.Lines
import app.model.MarketingBanner
import app.model.Menu
import app.model.MenuCategory
import app.model.MenuItem2
import app.model.SizedItem
import app.model.SuperGroupBadge
import app.model.SuperGroupDetail
import app.model.Tag
import app.model.ThemedColors
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.model.DishBanner
import kotlinx.serialization.json.Json
import products.response.MarketingBannerAttrs
import products.response.DishesGroupAttrs
import products.response.DishesGroupItem
import products.response.Item
import products.response.ItemsWrapper
import products.response.OrderResponse
import products.response.MenuResponse
import products.response.SuperGroupDto
import products.response.SuperGroupResponse
import products.response.CardInfo
import products.response.PaymentDetails
import products.response.PaymentResult
import app.settings2.EventTrigger as StoreType

/**
 * A stateless singleton. Every mapper builds new model objects from its argument and reads nothing
 * else from the object except parseColor and the other mappers.
 */
object ModelMapper {

    /**
     * Built on first access and then reused. isLenient makes the kotlinx Json decoder accept
     * relaxed syntax such as unquoted keys and string values.
     */
    val parser by lazy {
        Json {
            isLenient = true
        }
    }

    fun toButtonSettings(u: products.response.Button, z: Boolean): Button {
        // When the flag is true, the button is disabled whatever the server says. Otherwise a
        // missing isDisabled counts as enabled.
        val isDisabled_ = if (z) true else u.isDisabled ?: false
        val price2 = u.price ?: 0
        // The crossed-out full price is kept only when it is nonzero and above the current price.
        // With price 300, a fullPrice of 400 stays, while 250 or 0 become null. A missing price
        // compares as 0.
        val fullPrice2 =
            u.fullPrice.takeIf { it != null && it != 0 && it > (u.price ?: 0) }
        val hasDiscount2 = u.discount ?: false
        val hasSilentDiscount2 = u.silentDiscount ?: false
        return Button(
            isDisabled = isDisabled_,
            price = price2,
            discount = hasDiscount2,
            silentDiscount = hasSilentDiscount2,
            disabledText = u.disableText,
            fullPrice = fullPrice2
        )
    }

    /**
     * Builds one dish group. The flag z has two effects: when true, every item button is disabled;
     * when false, the server-sent item button is ignored and a default button is built from the
     * item's own price fields.
     */
    fun toBlock(v: DishesGroupAttrs, e: LayoutType, z: Boolean): Dishes {
        val colors2 = v.colors?.let { colors -> (colors.map { parseColor(it) }).toImmutableList() } ?: persistentListOf<Int>()
        // The group id serves as both the list id and the model id, so two groups with the same id
        // collide as list keys.
        val block2 = v.id.toString()
        val title_ = v.id.toString()
        val title2 = v.title ?: ""
        val shortTitle2 = v.shortTitle
        val items2 = v.items?.mapIndexed { index_, u ->
            val itemId2 = "${v.id}_$index_"
            val id_ = u.itemId.toString()
            val metaItemId2 = u.metaItemId.toString()
            // Only main gives a big tile. general and any unknown or missing value fall back to
            // small.
            val layoutType2 = when (u.layoutType) {
                "main" -> ItemSize.BIG
                "general" -> ItemSize.SMALL
                else -> ItemSize.SMALL
            }
            val groupId2 = u.groupId?.toString()
            val groupType2 = u.groupType
            val sourceProduct2 = u.sourceProduct
            val bonusesAccumulate2 = u.bonusesAccumulate
            val bonusesBadgeImage2 = u.bonusesBadgeImage
            val button2 = if (z) {
                // Both branches pass z as true here, so the result is disabled whether or not the
                // server sent a button.
                u.button?.let { toButtonSettings(it, z) } ?: toDefaultSettings(u, z)
            } else {
                toDefaultSettings(u, z)
            }
            val hasButton2 = button2
            val isCustomCombo2 = u.isCustomCombo ?: false
            // Items from a dish group never carry a recommendation title and are never marked
            // disabled at the item level. Only their button reflects the disabled state.
            MenuItem2(
                listId = itemId2,
                itemId = id_,
                metaItemId = metaItemId2,
                itemLayout = layoutType2,
                groupId = groupId2,
                groupType = groupType2,
                sourceProduct = sourceProduct2,
                bonusesAccumulate = bonusesAccumulate2,
                bonusesBadgeImage = bonusesBadgeImage2,
                recTitle = null,
                disable = false,
                button = hasButton2,
                isCustomCombo = isCustomCombo2,
            )
        }?.toImmutableList() ?: persistentListOf<MenuItem2>()
        val imageUrl2 = v.image
        val sourceTitle2 = v.sourceTitle
        val showButton2 = v.isShowButton ?: false
        val button_ = v.button?.let {
            // Title colors are kept only when both dark and light are present, so the button never
            // gets a half-filled theme.
            val titleColors2 = it.titleColors?.let { colors ->
                if (colors.dark != null && colors.light != null) {
                    toColorPair(colors)
                } else {
                    null
                }
            }
            GroupButton(
                title = it.title,
                titleColors = titleColors2
            )
        }
        return Dishes(
            listId = title_,
            type = e,
            colors = colors2,
            id = block2,
            title = title2,
            shortTitle = shortTitle2,
            items = items2,
            imageUrl = imageUrl2,
            source = v.source,
            showButton = showButton2,
            button = button_,
            sourceTitle = sourceTitle2,
        )
    }

    fun toMarketingBanner(banner: MarketingBannerAttrs): MarketingBanner {
        // The banner id serves both as the list key and as the model id.
        val id2 = banner.id.toString()
        val bannerId2 = banner.id.toString()
        val url2 = banner.appUrl
        val attrs = banner.attributes
        // A missing attributes object leaves the color lists null rather than empty, so callers
        // must handle null.
        val backgroundColors2 = attrs?.backgroundColors?.map { parseColor(it) }
        val imageUrl2 = attrs?.backgroundImage
        val titleColors2 = attrs?.titleColors?.map { parseColor(it) }
        val title2 = attrs?.title
        // Each single color also goes through parseColor when it is missing. The result is
        // parseColor's fallback instead of null.
        val titleColor2 = parseColor(attrs?.closeButtonColor ?: "")
        val buttonColor2 = parseColor(attrs?.closeIconColor ?: "")
        val buttonTextColor2 = parseColor(attrs?.buttonTextColor ?: "")
        val description2 = attrs?.description
        val buttonText2 = attrs?.buttonText
        // Unknown or missing button types become LINK. Both link_without_button and without_button
        // give WITHOUT_BUTTON, and field gives CLIPBOARD.
        val buttonType2 = when (attrs?.buttonType) {
            "link_without_button" -> BannerButtonType.WITHOUT_BUTTON
            "without_button" -> BannerButtonType.WITHOUT_BUTTON
            "field" -> BannerButtonType.CLIPBOARD
            "without_cross" -> BannerButtonType.WITHOUT_CROSS
            "without_cross_button" -> BannerButtonType.WITHOUT_CROSS_BUTTON
            else -> BannerButtonType.LINK
        }
        val descriptionColor2 = parseColor(attrs?.descriptionTextColor ?: "")
        val borderColors2 = attrs?.buttonColors?.map { parseColor(it) }
        // The server value standart maps to STANDARD, as does any unknown or missing type.
        val type2 = when (banner.type) {
            "slider_l" -> ButtonSize.SLIDER_L
            "slider_m" -> ButtonSize.SLIDER_M
            "mini" -> ButtonSize.MINI
            "standart" -> ButtonSize.STANDARD
            else -> ButtonSize.STANDARD
        }
        val isHighlighted2 = attrs?.hasPadding ?: false
        // bannerId and id carry the same value.
        return MarketingBanner(
            listId = bannerId2,
            id = id2,
            siteUrl = url2,
            title = title2,
            titleColors = titleColors2,
            description = description2,
            descriptionTextColor = descriptionColor2,
            backgroundColors = backgroundColors2,
            backgroundImageUrl = imageUrl2,
            buttonText = buttonText2,
            buttonColors = borderColors2,
            buttonTextColor = buttonTextColor2,
            closeButtonColor = titleColor2,
            closeIconColor = buttonColor2,
            buttonType = buttonType2,
            type = type2,
            hasPadding = isHighlighted2,
        )
    }

    fun toLayout(
        order: OrderResponse,
        showLastPrice: Boolean,
    ): MenuCategory {
        // The layout is chosen from the currency field of the order. collaboration gives FIXED,
        // two_columns gives a two-column grid, one_large gives a single column, and anything else
        // gives FILL.
        val layout = when (order.currency) {
            "collaboration" -> SizeMode.FIXED
            "two_columns" -> Column(2)
            "one_large" -> Column(1)
            else -> SizeMode.FILL
        }
        // Items with the same metaItemId are collapsed to the first occurrence. The index used
        // below for list ids and the big first tile counts positions after this step.
        val items: List<Item> = (order.payments as List<Item>).distinctBy { it.metaItemId }
        val lineItems = (
            items.mapIndexed { index: Int, legalOwner: Item ->
                toItem(
                    u = legalOwner,
                    categoryId = order.orderId,
                    index = index,
                    defaultItemLayout = if (index == 0) ItemSize.BIG else ItemSize.SMALL,
                    showLastPrice = showLastPrice,
                )
            }
        ).toImmutableList()
        // A missing count becomes an empty string, not zero.
        val count2 = order.count?.toString() ?: ""
        val graphics2 = order.items?.let { colors ->
            ((colors as List<String>).map { parseColor(it) }).toImmutableList()
        } ?: persistentListOf<Int>()
        val id_ = order.orderId
        // When customerId is absent, the order id also serves as the category id.
        val category_ = order.customerId ?: id_
        val collaboration2 = order.order?.let {
            Collaboration(
                title = it.id ?: "",
                logoUrl = it.name ?: "",
                link = it.description ?: "",
                linkColor = parseColor(it.currency ?: ""),
                titleColor = parseColor(it.amount ?: ""),
                buttonColor = parseColor(it.status ?: ""),
                buttonTextColor = parseColor(it.url ?: ""),
                backgroundColor = it.lines?.let { lines -> ((lines as List<String>).map { line -> parseColor(line) }).toImmutableList() } ?: persistentListOf<Int>(),
                backgroundImageUrl = it.note ?: "",
            )
        }
        // An optional button built the same way as the dish group button: title colors are kept
        // only when both themes are present.
        val pdfButton2 = order.delivery?.let {
            val titleColors3 = it.titleColors?.let { colors ->
                if (colors.dark != null && colors.light != null) {
                    toColorPair(colors)
                } else {
                    null
                }
            }
            GroupButton(
                title = it.title,
                titleColors = titleColors3
            )
        }
        // An explicit paid value always wins. Without it, the flag is true only for a FILL layout
        // with more than 7 items. For example, 8 items under FILL give true, while 8 items in a
        // two-column grid give false.
        val pdfEnabled_ = order.paid ?: (layout == SizeMode.FILL && lineItems.size > 7)
        // Arguments are positional, so their order must match the MenuCategory constructor.
        return MenuCategory(
            graphics2,
            count2,
            id_,
            category_,
            lineItems,
            layout,
            collaboration2,
            order.createdAt,
            order.updatedAt,
            order.comment,
            pdfButton2,
            pdfEnabled_,
            order.totalAmount,
        )
    }

    fun toSuperGroupDetail(response: SuperGroupResponse, link: String, showLastPrice: Boolean): SuperGroupDetail {
        val title2 = response.title ?: ""
        val backgroundColor2 = response.titleColor?.let { parseColor(it) }
        // The background colors stay strings: SuperGroupDetail keeps them unparsed.
        val gradientColors2 = response.backgroundColors ?: emptyList()
        // Every group goes through toLayout with the caller's showLastPrice. When that flag is
        // true, all item buttons in the detail are disabled.
        val categories2 = response.groups.map { toLayout(it, showLastPrice) }
        val description2 = response.noContentDescription ?: ""
        val imageUrl2 = response.noContentImage ?: ""
        // Only market and cold_dishes map to a store type. Any other trigger gives null.
        val storeType2 = when (response.eventTrigger) {
            "market" -> StoreType.MARKET
            "cold_dishes" -> StoreType.COLD_DISH
            else -> null
        }
        return SuperGroupDetail(
            title2,
            backgroundColor2,
            storeType2,
            gradientColors2,
            categories2,
            imageUrl2,
            description2,
            link,
        )
    }

    /**
     * Returns null unless both theme colors are present. Each color is then parsed with
     * parseColor.
     */
    fun toColorPair(u: products.response.ThemedColors?): ThemedColors? {
        val dark2 = u?.dark
        val light2 = u?.light
        return if (dark2 != null && light2 != null) {
            // dark, then light (a Java constructor takes no argument names)
            ThemedColors(
                parseColor(dark2),
                parseColor(light2),
            )
        } else {
            null
        }
    }

    fun toFieldsGroup(p3: SuperGroupDto, z2: Boolean): Banners {
        // A missing position becomes -1, the same default that toScreen uses for line blocks.
        val positionGroupId2 = p3.positionGroupId ?: -1
        val v4 = p3.banners
        val description_ = v4?.description ?: ""
        val descriptionColor_ = parseColor(v4?.descriptionColor ?: "")
        val groups_ = (v4?.groups ?: emptyList()).map { field ->
            // The background colors stay strings here: SuperGroupBannerItem keeps them unparsed.
            SuperGroupBannerItem(
                backgroundColors = (field.backgroundColor ?: emptyList()).toImmutableList(),
                buttonColor = parseColor(field.buttonColor ?: ""),
                buttonTextColor = parseColor(field.buttonTextColor ?: ""),
                buttonText = field.buttonText ?: "",
                buttonType = if (field.buttonType == "application") ButtonType.APPLICATION else ButtonType.OTHER,
                foregroundImage = field.foregroundImage ?: "",
                sourceLink = field.sourceLink ?: "",
                title = field.title ?: "",
                titleColor = parseColor(field.titleColor ?: ""),
                groupId = field.groupId,
                badges = field.badges?.map { badge ->
                    SuperGroupBadge(
                        text = badge.text ?: "",
                        backgroundColor = badge.backgroundColor?.let { parseColor(it) } ?: -1,
                        textColor = badge.textColor?.let { parseColor(it) } ?: -1,
                    )
                }?.toImmutableList() ?: persistentListOf<SuperGroupBadge>(),
            )
        }
        val title2 = v4?.title ?: ""
        val titleColor2 = parseColor(v4?.titleColor ?: "")
        val background2 = v4?.background?.let { parseColor(it) }
        val buttonText2 = v4?.buttonText
        return Banners(
            positionGroupId = positionGroupId2,
            description = description_,
            descriptionColor = descriptionColor_,
            banners = groups_,
            title = title2,
            titleColor = titleColor2,
            background = background2,
            buttonText = buttonText2,
            isMultipleBanners = z2,
        )
    }

    fun toItemSettings(u: Item, z: Boolean): Button {
        // With the flag set the button is always disabled. Without it, the button is disabled only
        // when disable is exactly true, so a null disable counts as enabled.
        val isDisabled_ = if (z) true else u.disable == true
        val price2 = u.price ?: 0
        val fullPrice2 =
            u.fullPrice.takeIf { it != null && it != 0 && it > (u.price ?: 0) }
        val hasDiscount2 = u.discount ?: false
        val hasSilentDiscount2 = u.silentDiscount ?: false
        return Button(
            isDisabled = isDisabled_,
            price = price2,
            discount = hasDiscount2,
            silentDiscount = hasSilentDiscount2,
            disabledText = if (u.disable == true) u.disableText else null,
            fullPrice = fullPrice2
        )
    }

    fun toDefaultSettings(u: DishesGroupItem, z: Boolean): Button {
        val price2 = u.price ?: 0
        // Unlike the other two button builders, this one keeps any nonzero full price even when it
        // is not above the price, and the flag alone decides isDisabled.
        val fullPrice2 = u.fullPrice.takeIf { it != null && it != 0 }
        val hasDiscount2 = u.discount ?: false
        val hasSilentDiscount2 = u.silentDiscount ?: false
        return Button(
            isDisabled = z,
            price = price2,
            discount = hasDiscount2,
            silentDiscount = hasSilentDiscount2,
            disabledText = null,
            fullPrice = fullPrice2
        )
    }

    // Accepts "r,g,b" or a number Integer.decode understands; returns an opaque ARGB color, 0 if neither parses.
    fun parseColor(color: String): Int {
        // Stays 0 when neither the comma form nor Integer.decode accepts the input.
        var result = 0
        try {
            // Parts that are not integers are dropped rather than failing, so 10,x,20,30 becomes
            // [10, 20, 30] and is read as red 10, green 20, blue 30.
            val rgb2 = color.split(',')
                .asSequence()
                .map { it.trim() }
                .map { it.toIntOrNull() }
                .filterNotNull()
                .toList()
            // Fewer than three numbers throw IndexOutOfBoundsException here, which moves control
            // to the Integer.decode fallback. A fourth or later number is ignored.
            val red_ = rgb2[0]
            val green_ = rgb2[1]
            // Each channel is masked to its low 8 bits and alpha is forced to 255. So 255,128,0
            // gives 0xFFFF8000, and a channel of 300 wraps to 44.
            result = (rgb2[2] and 255) or
                ((255 shl 24) or ((red_ and 255) shl 16) or ((green_ and 255) shl 8))
        } catch (e: Exception) {
            try {
                // Integer.decode accepts decimal, 0x, # and leading-zero octal forms. OR-ing in
                // 255 shl 24 makes the color opaque, so #FF8000 also gives 0xFFFF8000.
                result = Integer.decode(color) or (255 shl 24)
            } catch (e1: Exception) {
                // not a color value, keep 0
            }
        }
        return result
    }

    fun toRows(n1: ItemsWrapper): ArrayList<Dish> {
        // Each payment result becomes one Dish row with positional arguments, in the order the
        // Dish constructor expects.
        val result2 = (n1.values as List<PaymentResult>).map {
            Dish(
                it.code.toString(),
                it.message,
                it.reference,
                it.timestamp,
                it.attempts,
                it.breakdown.base ?: 0,
                it.breakdown.tax ?: 0,
                it.breakdown.fee ?: 0,
                it.breakdown.discount ?: 0,
                it.breakdown.total ?: 0,
                it.breakdown.taxes?.let { taxes ->
                    (
                        (taxes as List<CardInfo?>).filterNotNull().map { tax ->
                            Tag(
                                emoji = tax.expiry,
                                title = tax.number,
                                showInMenu = tax.verified ?: true,
                            )
                        }
                    ).toImmutableList()
                } ?: persistentListOf<Tag>(),
                it.breakdown.fees?.let { fees ->
                    (
                        (fees as List<PaymentDetails?>).filterNotNull().map { fee ->
                            Badge(
                                color = parseColor(fee.holderName),
                                emoji = fee.brand,
                                text = fee.token,
                                showInMenu = fee.isDefault ?: true,
                            )
                        }
                    ).toImmutableList()
                } ?: persistentListOf<Badge>(),
                it.breakdown.discounts?.let { discounts -> (discounts as List<String>).toImmutableList() } ?: persistentListOf<String>(),
                it.hint,
                it.success ?: false,
                it.error?.let { error ->
                    if (!error.errorCode.isNullOrEmpty() || !error.errorText.isNullOrEmpty()) {
                        // A banner is created only when the error has a non-empty code or text. An
                        // error object with both empty yields null, just like a missing error.
                        DishBanner(error.errorCode, error.errorText)
                    } else {
                        null
                    }
                },
            )
        }
        return result2 as ArrayList<Dish>
    }

    fun toItem(
        u: Item,
        categoryId: String,
        index: Int,
        defaultItemLayout: ItemSize = ItemSize.SMALL,
        layoutSize: ItemSize? = null,
        disableText: String? = null,
        showLastPrice: Boolean,
    ): MenuItem2 {
        // The list id joins the category id with the item's position, which keeps keys unique
        // within one category.
        val itemId2 = "${categoryId}_$index"
        val itemId_ = u.itemId.toString()
        val metaItemId2 = u.metaItemId.toString()
        // An explicit layoutSize overrides everything. Otherwise main and general decide, and any
        // other value uses defaultItemLayout, which toLayout sets to big for the first item.
        val layoutType2 = layoutSize ?: when (u.layoutType) {
            "main" -> ItemSize.BIG
            "general" -> ItemSize.SMALL
            else -> defaultItemLayout
        }
        val groupId2 = u.groupId?.toString()
        val groupType2 = u.groupType
        val sourceProduct2 = u.sourceProduct
        val bonusesAccumulate2 = u.bonusesAccumulate
        val bonusesBadgeImage2 = u.bonusesBadgeImage
        // The item-level disabled flag comes straight from the server's disable field, with null
        // counting as false.
        val hasPrice2 = u.disable ?: false
        // When showLastPrice is true, both branches build a disabled button, from the server
        // button if present and otherwise from the item's own fields. When it is false, any server
        // button is ignored.
        val button2 = if (showLastPrice) {
            u.button?.let { toButtonSettings(it, showLastPrice) } ?: toItemSettings(u, showLastPrice)
        } else {
            toItemSettings(u, showLastPrice)
        }
        val hasButton2 = button2
        val isCustomCombo2 = u.isCustomCombo ?: false
        return MenuItem2(
            listId = itemId2,
            itemId = itemId_,
            metaItemId = metaItemId2,
            itemLayout = layoutType2,
            groupId = groupId2,
            groupType = groupType2,
            sourceProduct = sourceProduct2,
            bonusesAccumulate = bonusesAccumulate2,
            bonusesBadgeImage = bonusesBadgeImage2,
            recTitle = disableText,
            disable = hasPrice2,
            button = hasButton2,
            isCustomCombo = isCustomCombo2,
        )
    }

    fun toScreen(u: MenuResponse): Menu {
        // A null superGroups list gives an empty list.
        val superGroups2 = u.superGroups?.map<SuperGroupDto, SizedItem> { p3 ->
            val layoutType_ = p3.layoutType
            // The three field layouts all go to toFieldsGroup, but only multiple_fields sets the
            // multiple-banners flag.
            val useLayout_ = layoutType_ == "multiple_fields" || layoutType_ == "2_field" || layoutType_ == "1_field"
            when {
                useLayout_ -> toFieldsGroup(p3, p3.layoutType == "multiple_fields")
                // lines builds a list of link rows. A missing position becomes -1, and missing
                // strings become empty.
                layoutType_ == "lines" -> {
                    Lines(
                        positionGroupId = p3.positionGroupId ?: -1,
                        items = p3.lines?.map {
                            Line(
                                image = it.image ?: "",
                                sourceLink = it.sourceLink ?: "",
                                title = it.title ?: "",
                            )
                        }?.toImmutableList() ?: persistentListOf<Line>(),
                    )
                }
                else -> toFieldsGroup(p3, p3.layoutType == "multiple_fields")
            }
        } ?: arrayOf<SizedItem>().toList()
        // Main menu categories are always built with showLastPrice false, so their item buttons
        // follow each item's own disable field.
        val categories2 = u.data.map { layout ->
            toLayout(layout, false)
        }
        val confirmResult = u.metaData.kitchen
        // Arguments are positional, so the order must match the KitchenStatus constructor. A missing
        // highload or individual highload becomes false.
        return Menu(
            superGroups2,
            categories2,
            KitchenStatus(
                confirmResult.kitchenId,
                confirmResult.active,
                confirmResult.title,
                confirmResult.description,
                confirmResult.image,
                confirmResult.highload ?: false,
                confirmResult.individualHighload ?: false,
                confirmResult.kitchenTitle,
                null,
                confirmResult.isNightMenu,
            ),
        )
    }
}

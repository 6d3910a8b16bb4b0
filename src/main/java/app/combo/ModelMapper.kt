package app.combo

import app.model.Badge2
import app.model.Banner
import app.model.BannerButtonType
import app.model.BannerType
import app.model.Banners
import app.model.Button2
import app.model.ButtonType
import app.model.CategoryLayout
import app.model.Collaboration
import app.model.Column
import app.model.Dish
import app.model.Dishes
import app.model.TordeLixQuestion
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
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.m4_2
import app.model.DishBanner as t_2
import kotlinx.serialization.json.Json
import products.response.BannerDto
import products.response.ButtonDto2
import products.response.DishesGroupAttrs
import products.response.DishesGroupItem
import products.response.Item
import products.response.ItemsWrapper
import products.response.OrderResponse
import products.response.ScreenState
import products.response.SuperGroupDto
import products.response.SuperGroupResponse
import products.response.ThemedColorsDto
import store.StoreType

object ModelMapper {

    val parser = m4_2.H {
        Json {
            // isLenient lets the parser accept relaxed JSON, such as unquoted keys and string
            // values.
            isLenient = true
        }
    }

    fun toButtonSettings(u: ButtonDto2, z: Boolean): Button2 {
        // z overrides the DTO flag, and when z is false a missing flag means enabled.
        val isDisabled_ = if (z) true else u.isDisabled ?: false
        val price2 = u.price ?: 0
        val fullPrice2 =
            u.fullPrice.takeIf { it != null && it != 0 && it > (u.price ?: 0) }
        val hasDiscount2 = u.discount ?: false
        val hasSilentDiscount2 = u.silentDiscount ?: false
        return Button2(
            isDisabled = isDisabled_,
            price = price2,
            hasDiscount = hasDiscount2,
            hasSilentDiscount = hasSilentDiscount2,
            disableText = u.disableText,
            fullPrice = fullPrice2
        )
    }

    fun toBlock(v: DishesGroupAttrs, e: TordeLixQuestion, z: Boolean): Dishes {
        val colors2 = v.colors?.let { colors -> d_2.R1(colors.map { parseColor(it) }) } ?: d_2.B1<Int>()
        val block2 = v.id.toString()
        val title_ = v.id.toString()
        val title2 = v.title ?: ""
        val shortTitle2 = v.shortTitle
        val items2 = v.items?.mapIndexed { index_, u ->
            val itemId2 = "${v.id}_$index_"
            val id_ = u.itemId.toString()
            val metaItemId2 = u.metaItemId.toString()
            // Unknown or missing sizes render like "general".
            val layoutType2 = when (u.size) {
                "main" -> ItemSize.BIG
                "general" -> ItemSize.SMALL
                else -> ItemSize.SMALL
            }
            val groupId2 = u.groupId?.toString()
            val groupType2 = u.groupType
            val sourceProduct2 = u.sourceProduct
            val bonusesAccumulate2 = u.bonusesAccumulate
            val bonusesBadgeImage2 = u.bonusesBadgeImage
            // The item's own button DTO is read only when z is true. Both branches then pass z =
            // true, so every item in the block is disabled in that case.
            val button2 = if (z) {
                u.button?.let { toButtonSettings(it, z) } ?: toDefaultSettings(u, z)
            } else {
                toDefaultSettings(u, z)
            }
            val hasButton2 = button2
            val isCustomCombo2 = u.isCustomCombo ?: false
            MenuItem2(
                itemId = itemId2,
                id = id_,
                metaItemId = metaItemId2,
                layoutType = layoutType2,
                groupId = groupId2,
                groupType = groupType2,
                sourceProduct = sourceProduct2,
                bonusesAccumulate = bonusesAccumulate2,
                bonusesBadgeImage = bonusesBadgeImage2,
                price = null,
                hasPrice = false,
                hasButton = hasButton2,
                isCustomCombo = isCustomCombo2,
            )
        }?.let { d_2.R1(it) } ?: d_2.B1<MenuItem2>()
        val imageUrl2 = v.imageUrl
        val sourceTitle2 = v.sourceTitle
        val showButton2 = v.showButton ?: false
        val button_ = v.button?.let {
            // Title colors are kept only when both the dark and light values are present.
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
            id = title_,
            category = e,
            colors = colors2,
            block = block2,
            title = title2,
            shortTitle = shortTitle2,
            items = items2,
            imageUrl = imageUrl2,
            showButton = showButton2,
            groupButton = button_,
            sourceTitle = sourceTitle2,
        )
    }

    fun toMarketingBanner(banner: BannerDto): MarketingBanner {
        val id2 = banner.id.toString()
        val bannerId2 = banner.id.toString()
        val url2 = banner.url
        val attrs = banner.attributes
        val backgroundColors2 = attrs?.backgroundColors?.map { parseColor(it) }
        val imageUrl2 = attrs?.imageUrl
        val titleColors2 = attrs?.titleColors?.map { parseColor(it) }
        val title2 = attrs?.title
        // Missing colors are passed as "" and so become 0.
        val titleColor2 = parseColor(attrs?.titleColor ?: "")
        val buttonColor2 = parseColor(attrs?.buttonColor ?: "")
        val buttonTextColor2 = parseColor(attrs?.buttonTextColor ?: "")
        val description2 = attrs?.description
        val buttonText2 = attrs?.buttonText
        // Unknown or missing types fall back to LINK. Both "link_without_button" and
        // "without_button" map to WITHOUT_BUTTON.
        val buttonType2 = when (attrs?.buttonType) {
            "link_without_button" -> BannerButtonType.WITHOUT_BUTTON
            "without_button" -> BannerButtonType.WITHOUT_BUTTON
            "field" -> BannerButtonType.CLIPBOARD
            "without_cross" -> BannerButtonType.WITHOUT_CROSS
            "without_cross_button" -> BannerButtonType.WITHOUT_CROSS_BUTTON
            else -> BannerButtonType.LINK
        }
        val descriptionColor2 = parseColor(attrs?.descriptionColor ?: "")
        val borderColors2 = attrs?.borderColors?.map { parseColor(it) }
        // Matches the string "standart" as received. Unknown types also fall back to STANDARD.
        val type2 = when (banner.type) {
            "slider_l" -> BannerType.SLIDER_L
            "slider_m" -> BannerType.SLIDER_M
            "mini" -> BannerType.MINI
            "standart" -> BannerType.STANDARD
            else -> BannerType.STANDARD
        }
        val isHighlighted2 = attrs?.isHighlighted ?: false
        // Arguments are positional, so the order must match the MarketingBanner constructor.
        // bannerId and id carry the same value.
        return MarketingBanner(
            bannerId2,
            id2,
            url2,
            description2,
            borderColors2,
            buttonText2,
            descriptionColor2,
            backgroundColors2,
            imageUrl2,
            title2,
            titleColors2,
            titleColor2,
            buttonColor2,
            buttonTextColor2,
            buttonType2,
            type2,
            isHighlighted2,
        )
    }

    fun toLayout(
        order: OrderResponse,
        showLastPrice: Boolean,
    ): MenuCategory {
        // The currency string selects the layout. Unknown or missing values use FILL.
        val layout = when (order.currency) {
            "collaboration" -> CategoryLayout.FIXED
            "two_columns" -> Column(2)
            "one_large" -> Column(1)
            else -> CategoryLayout.FILL
        }
        // distinctBy keeps the first item for each metaItemId. Indexes are assigned after
        // deduplication, so item ids stay consecutive.
        val items: List<Item> = order.payments.distinctBy { it.metaItemId }
        val lineItems = d_2.R1(
            items.mapIndexed { index: Int, legalOwner: Item ->
                toItem(
                    u = legalOwner,
                    categoryId = order.orderId,
                    index = index,
                    defaultItemLayout = if (index == 0) ItemSize.BIG else ItemSize.SMALL,
                    showLastPrice = showLastPrice,
                )
            }
        )
        val count2 = order.count?.toString() ?: ""
        val graphics2 = order.items?.let { colors ->
            d_2.R1(colors.map { parseColor(it) })
        } ?: d_2.B1<Int>()
        val id_ = order.orderId
        // Falls back to orderId when there is no customerId.
        val category_ = order.customerId ?: id_
        val collaboration2 = order.order?.let {
            Collaboration(
                id = it.id ?: "",
                title = it.name ?: "",
                description = it.description ?: "",
                currency = parseColor(it.currency ?: ""),
                amount = parseColor(it.amount ?: ""),
                status = parseColor(it.status ?: ""),
                url = parseColor(it.url ?: ""),
                lines = it.lines?.let { lines -> d_2.R1(lines.map { line -> parseColor(line) }) } ?: d_2.B1<Int>(),
                note = it.note ?: "",
            )
        }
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
        // An explicit paid flag wins. Otherwise it is true only for the FILL layout with more than
        // seven items, so 8 items gives true and 7 gives false.
        val pdfEnabled_ = order.paid ?: (layout == CategoryLayout.FILL && lineItems.size > 7)
        // Arguments are positional, so the order must match the MenuCategory constructor.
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
            order.totalAmount,
            pdfButton2,
            pdfEnabled_,
            order.comment,
        )
    }

    fun toSuperGroupDetail(response: SuperGroupResponse, link: String, showLastPrice: Boolean): SuperGroupDetail {
        val title2 = response.title ?: ""
        val backgroundColor2 = response.backgroundColor?.let { parseColor(it) }
        val gradientColors2 = response.gradientColors?.map { parseColor(it) } ?: emptyList()
        val categories2 = response.categories.map { toLayout(it, showLastPrice) }
        val description2 = response.description ?: ""
        val imageUrl2 = response.imageUrl ?: ""
        // Any type other than "market" or "cold_dishes" gives no store type.
        val storeType2 = when (response.type) {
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
            description2,
            imageUrl2,
            link,
        )
    }

    /**
     * Returns null unless both dark and light are present. Each value goes through parseColor, so
     * an unparseable value becomes 0 rather than null.
     */
    fun toColorPair(u: ThemedColorsDto?): ThemedColors? {
        val dark2 = u?.dark
        val light2 = u?.light
        return if (dark2 != null && light2 != null) {
            ThemedColors(
                dark = parseColor(dark2),
                light = parseColor(light2),
            )
        } else {
            null
        }
    }

    fun toFieldsGroup(p3: SuperGroupDto, z2: Boolean): Banners {
        // -1 marks a group without a position.
        val positionGroupId2 = p3.positionGroupId ?: -1
        val v4 = p3.banners
        val description_ = v4?.description ?: ""
        val descriptionColor_ = parseColor(v4?.descriptionColor ?: "")
        val groups_ = (v4?.groups ?: emptyList()).map { field ->
            Banner(
                backgroundColor = d_2.R1((field.backgroundColor ?: emptyList()).map { parseColor(it) }),
                buttonColor = parseColor(field.buttonColor ?: ""),
                buttonTextColor = parseColor(field.buttonTextColor ?: ""),
                buttonText = field.buttonText ?: "",
                buttonType = if (field.buttonType == "application") ButtonType.APPLICATION else ButtonType.APPLICATION,
                foregroundImage = field.foregroundImage ?: "",
                sourceLink = field.sourceLink ?: "",
                title = field.title ?: "",
                titleColor = parseColor(field.titleColor ?: ""),
                groupId = field.groupId,
                badges = field.badges?.map { badge ->
                    SuperGroupBadge(
                        title = badge.text ?: "",
                        backgroundColor = badge.backgroundColor?.let { parseColor(it) } ?: -1,
                        textColor = badge.textColor?.let { parseColor(it) } ?: -1,
                    )
                } ?: arrayOf<SuperGroupBadge>().toList(),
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
            groups = groups_,
            title = title2,
            titleColor = titleColor2,
            background = background2,
            buttonText = buttonText2,
            isEmpty = z2,
        )
    }

    fun toItemSettings(u: Item, z: Boolean): Button2 {
        // When z forces the disabled state, disableText is still dropped unless the item itself
        // has disable == true.
        val isDisabled_ = if (z) true else u.disable == true
        val price2 = u.price ?: 0
        val fullPrice2 =
            u.fullPrice.takeIf { it != null && it != 0 && it > (u.price ?: 0) }
        val hasDiscount2 = u.discount ?: false
        val hasSilentDiscount2 = u.silentDiscount ?: false
        return Button2(
            isDisabled = isDisabled_,
            price = price2,
            hasDiscount = hasDiscount2,
            hasSilentDiscount = hasSilentDiscount2,
            disableText = if (u.disable == true) u.disableText else null,
            fullPrice = fullPrice2
        )
    }

    fun toDefaultSettings(u: DishesGroupItem, z: Boolean): Button2 {
        val price2 = u.price ?: 0
        // Unlike the other two builders, this one does not compare against price, so any non-zero
        // fullPrice is kept even if it is below price.
        val fullPrice2 = u.fullPrice.takeIf { it != null && it != 0 }
        val hasDiscount2 = u.discount ?: false
        val hasSilentDiscount2 = u.silentDiscount ?: false
        return Button2(
            isDisabled = z,
            price = price2,
            hasDiscount = hasDiscount2,
            hasSilentDiscount = hasSilentDiscount2,
            disableText = null,
            fullPrice = fullPrice2
        )
    }

    // Accepts "r,g,b" or a number Integer.decode understands; returns an opaque ARGB color, 0 if neither parses.
    fun parseColor(color: String): Int {
        // Accepts "r,g,b" first. For example, "255, 128, 0" becomes 0xFFFF8000. Non-numeric parts
        // are dropped, so "10,x,20,30" reads as 10,20,30. Each channel is masked to 8 bits, so 300
        // becomes 44. Fewer than three numbers throws an index error, and that error switches to
        // the Integer.decode path.
        var result = 0
        try {
            val rgb2 = color.split(',')
                .asSequence()
                .map { it.trim() }
                .map { it.toIntOrNull() }
                .filterNotNull()
                .toList()
            val red_ = rgb2[0]
            val green_ = rgb2[1]
            result = (rgb2[2] and 255) or
                ((255 shl 24) or ((red_ and 255) shl 16) or ((green_ and 255) shl 8))
        } catch (e: Exception) {
            try {
                // Integer.decode takes decimal, "0x" or "#" hex, for example "#FF8000" gives
                // 0xFFFF8000. Alpha is forced to 255, so any alpha in the input is overwritten.
                // Input above 0x7FFFFFFF, or an empty string, fails both parsers and leaves 0.
                result = Integer.decode(color) or (255 shl 24)
            } catch (e1: Exception) {
                // not a color value, keep 0
            }
        }
        return result
    }

    fun toRows(n1: ItemsWrapper): ArrayList<Dish> {
        val result2 = n1.values.map {
            // Missing breakdown amounts become 0, and null tax and fee entries are dropped.
            // Missing verified and isDefault flags default to true, not false.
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
                    d_2.R1(
                        taxes.filterNotNull().map { tax ->
                            Tag(
                                expiryDate = tax.expiry,
                                number = tax.number,
                                isVerified = tax.verified ?: true,
                            )
                        }
                    )
                } ?: d_2.B1<Tag>(),
                it.breakdown.fees?.let { fees ->
                    d_2.R1(
                        fees.filterNotNull().map { fee ->
                            Badge2(
                                parseColor(fee.holderName),
                                fee.token,
                                fee.brand,
                                fee.isDefault ?: true,
                            )
                        }
                    )
                } ?: d_2.B1<Badge2>(),
                it.breakdown.discounts?.let { discounts -> d_2.R1(discounts) } ?: d_2.B1<String>(),
                it.hint,
                it.success ?: false,
                it.error?.let { error ->
                    if (!error.errorCode.isNullOrEmpty() || !error.errorText.isNullOrEmpty()) {
                        // An error is kept only if its code or text is non-empty. An error with
                        // both null or empty maps to null.
                        t_2(error.errorCode, error.errorText)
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
        // Ids are "<categoryId>_<index>". For example, the third item of category "A" is "A_2".
        // They are unique only within one category.
        val itemId2 = "${categoryId}_$index"
        val itemId_ = u.itemId.toString()
        val metaItemId2 = u.metaItemId.toString()
        // An explicit layoutSize wins, then the item's layoutType, then defaultItemLayout.
        // toLayout passes BIG for index 0 only.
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
        // hasPrice mirrors the item's disable flag, and missing means false.
        val hasPrice2 = u.disable ?: false
        // Same pattern as toBlock: the item's button DTO is used only when showLastPrice is true,
        // and that path always yields a disabled button.
        val button2 = if (showLastPrice) {
            u.button?.let { toButtonSettings(it, showLastPrice) } ?: toItemSettings(u, showLastPrice)
        } else {
            toItemSettings(u, showLastPrice)
        }
        val hasButton2 = button2
        val isCustomCombo2 = u.isCustomCombo ?: false
        return MenuItem2(
            itemId = itemId2,
            id = itemId_,
            metaItemId = metaItemId2,
            layoutType = layoutType2,
            groupId = groupId2,
            groupType = groupType2,
            sourceProduct = sourceProduct2,
            bonusesAccumulate = bonusesAccumulate2,
            bonusesBadgeImage = bonusesBadgeImage2,
            price = disableText,
            hasPrice = hasPrice2,
            hasButton = hasButton2,
            isCustomCombo = isCustomCombo2,
        )
    }

    fun toScreen(u: ScreenState): Menu {
        val superGroups2 = u.superGroups?.map<SuperGroupDto, SizedItem> { p3 ->
            val layoutType_ = p3.layoutType
            // Every layout except "lines", known or not, goes to toFieldsGroup. isEmpty is true
            // only for "multiple_fields".
            val useLayout_ = layoutType_ == "multiple_fields" || layoutType_ == "2_field" || layoutType_ == "1_field"
            when {
                useLayout_ -> toFieldsGroup(p3, p3.layoutType == "multiple_fields")
                layoutType_ == "lines" -> {
                    Lines(
                        positionGroupId = p3.positionGroupId ?: -1,
                        lines = p3.lines?.map {
                            Line(
                                image = it.image ?: "",
                                link = it.sourceLink ?: "",
                                title = it.title ?: "",
                            )
                        }?.let { d_2.R1(it) } ?: d_2.B1<Line>(),
                    )
                }
                else -> toFieldsGroup(p3, p3.layoutType == "multiple_fields")
            }
        } ?: arrayOf<SizedItem>().toList()
        // Screen categories are always mapped with showLastPrice false, so buttons come from
        // toItemSettings and ignore any per-item button DTO.
        val categories2 = u.categories.map { layout ->
            toLayout(layout, false)
        }
        val confirmResult = u.meta.confirmResult
        // Arguments are positional, so the order must match the KitchenStatus constructor. threeDs
        // and pending default to false.
        return Menu(
            superGroups2,
            categories2,
            KitchenStatus(
                confirmResult.retries,
                confirmResult.confirmed,
                confirmResult.redirectUrl,
                confirmResult.paymentId,
                confirmResult.sessionId,
                confirmResult.threeDs ?: false,
                confirmResult.pending ?: false,
                confirmResult.statusText,
                null,
                confirmResult.isNightMenu,
            ),
        )
    }
}

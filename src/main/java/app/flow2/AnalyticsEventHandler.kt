package app.flow2

import app.model.isOffer
import com.fastrunkitchen.R

import app.contracts.FeatureHolder
import app.coroutines4.SuspendStep
import app.dishes.models.AddDishClickEvent
import app.dishes.models.DishOpenParams
import app.dishes.models.DishScreenItem
import app.dishes.models.DishesScreenState
import app.dishes.models.OnComboRevealedEvent
import app.dishes.models.OnCompositionDishClickEvent
import app.dishes.models.OnContentLoadedEvent
import app.dishes.models.OnDishChangedEvent
import app.dishes.models.OnDishContentRevealedEvent
import app.dishes.models.OnDishSelectEvent
import app.dishes.models.OnDishSelectedEvent
import app.dishes.models.OnTordeLixClickEvent
import app.dishes.models.OnRecommendationDishClickEvent
import app.dishes.models.OnRecommendationRevealedEvent
import app.dishes.models.OnScrollStartEvent
import app.dishes.models.PageEvent
import app.dishes.models.RemoveDishClickEvent
import app.dishes.models.UpdateCurrentPageEvent
import app.model.Column
import app.model.SizeMode
import analytics2.AnalyticsHelper
import analytics2.EventStore
import analytics2.logEvent
import resources.StringResolver
import wi.TordeLixSuccess
import app.model.MenuInteractor

/**
 * Turns dish screen page events into analytics calls: screenArgs supplies root, titleSuperGroup
 * and sourceProduct when present, resources supplies the recommendation title, and menuInteractor
 * is queried only when an add-to-cart event is built.
 */
public class AnalyticsEventHandler(
    private val screenArgs: DishOpenParams?,
    private val resources: StringResolver,
    private val menuInteractor: MenuInteractor,
) {

    /**
     * Branches on the event type and reads the current screen state for the parameters; each
     * branch sends its own events and returns nothing, so the caller gets no feedback on what was
     * logged.
     */
    suspend fun handleEvent(
        state: DishesScreenState,
        value: PageEvent,
    ) {
        // The five event types in the first branch produce no analytics here.
        when (value) {
            is OnCompositionDishClickEvent,
            is OnDishSelectEvent,
            is OnScrollStartEvent,
            is OnRecommendationDishClickEvent,
            is UpdateCurrentPageEvent,
                -> {
            }

            is AddDishClickEvent -> {
                // When state.isFrimium is true, adding a dish sends no add-to-cart analytics at
                // all.
                if (!state.isFrimium) {
                    val isRecommendation = value.isAddRequested
                    val dishes =
                        if (isRecommendation) {
                            // The recommendation list is built by looking up, for every dish in
                            // the current rack, its recommendations by productId and keeping only
                            // DishScreenItem entries, so the clicked product is searched across
                            // all of them.
                            state.currentRack?.dishes?.flatMap { dish ->
                                state.recommendations[dish.productId].orEmpty().filterIsInstance<DishScreenItem>()
                            }
                        } else {
                            state.currentRack?.dishes
                        }
                    // If the clicked dish is not in the chosen list, or the rack is null, product
                    // is null and sendAddToCartEvents is not called.
                    val product = dishes?.find { it.productId == value.dish.productId }

                    product?.let { sendAddToCartEvents(it, isRecommendation, state) }
                }
            }

            is OnTordeLixClickEvent -> {
                // The same event goes to three trackers, while most other branches use only the
                // primary and secondary ones.
                listOf(
                    AnalyticsHelper.primaryAuth,
                    AnalyticsHelper.tertiaryAuth,
                    AnalyticsHelper.secondaryAuth,
                ).forEach {
                    it.logEvent(
                        "show_tordelix",
                        "source" to "detail",
                    )
                }
            }

            is OnDishContentRevealedEvent -> {
                listOf(
                    AnalyticsHelper.primaryAuth,
                    AnalyticsHelper.tertiaryAuth,
                    AnalyticsHelper.secondaryAuth,
                ).forEach {
                    it.logEvent(
                        "product_content",
                    )
                }
            }

            is OnContentLoadedEvent -> {
                // dishIndex is converted to Int and used to pick the dish from allDishes; without
                // screenArgs the dish stays null and nothing is sent.
                val itemIndex = state.dishIndex?.toInt()
                val dish = if (itemIndex != null && screenArgs != null) state.allDishes?.get(itemIndex) else null

                if (dish != null && screenArgs != null) {
                    val root = screenArgs.root
                    // A blank or null titleSuperGroup falls back to the current rack title, so ""
                    // and "  " are treated like null.
                    val titleGroup =
                        screenArgs.titleSuperGroup
                            .takeIf { it.isNullOrBlank().not() }
                            ?: state.currentRack?.title
                    // root is sent as an empty string when screenArgs.root is null, while the
                    // checks below still compare the nullable value.
                    val options =
                        mutableListOf(
                            "product_id" to dish.productId,
                            "product_name" to dish.dish.title,
                            "offer" to dish.button.isOffer(),
                            "root" to (root ?: ""),
                            "source" to "detail",
                        )

                    // A null root also passes this check, so category_name is added for every root
                    // except "menu".
                    if (root != "menu") {
                        state.currentRack?.title?.let { options.add("category_name" to it) }
                    }
                    screenArgs.sourceProduct?.let { options.add("source_product" to it) }
                    if (!titleGroup.isNullOrBlank()) {
                        options.add("title_group" to titleGroup)
                    }

                    // The same options array is handed to EventStore.flushEvent for the primary
                    // and secondary trackers, not to the tertiary one.
                    listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
                        EventStore.flushEvent(
                            it,
                            "product_screen",
                            *options.toTypedArray(),
                        )
                    }
                }
            }

            is OnRecommendationRevealedEvent -> {

                listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
                    // value.position is sent as recommendations_count and value.id as
                    // source_product, taken directly from the event.
                    EventStore.flushEvent(
                        it,
                        "recommendation_popup",
                        "source_product" to value.id,
                        "recommendations_count" to value.position,
                    )
                }
            }

            is RemoveDishClickEvent -> {
                val dishTitle = value.dish.title

                listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
                    it.logEvent(
                        "delete_position",
                        "title" to dishTitle,
                        "fail" to false,
                    )
                }
            }

            is OnDishSelectedEvent -> {
                listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
                    it.logEvent(
                        "item_changed",
                        "old_combo_item" to value.previousId,
                        "new_combo_item" to value.newId,
                        "source_product" to state.currentDish?.sourceProduct,
                    )
                }
            }

            is OnComboRevealedEvent -> {
                listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
                    it.logEvent(
                        "combo_popup",
                        "source_product" to state.currentDish?.sourceProduct,
                    )
                }
            }

            is OnDishChangedEvent -> {
                // Without a current dish the whole handler returns early; since this is the last
                // branch, nothing else is skipped.
                val currentDish = state.currentDish ?: return
                // Price falls back to the price label, then to an empty string
                FeatureHolder.feature.sendEvent(
                    key = "Mobile.ViewProduct",
                    args =
                        TordeLixSuccess(
                            guidelineId = currentDish.dish.id,
                            price = currentDish.order?.toString() ?: currentDish.caption ?: "",
                        ),
                )
            }
        }
    }

    /**
     * Called from the AddDishClickEvent branch with isRecommendation as isAddRequested; it builds
     * one shared option list and sends three variants of add_to_cart, one per tracker.
     */
    suspend fun sendAddToCartEvents(
        product: DishScreenItem,
        isAddRequested: Boolean,
        state: DishesScreenState,
    ) {
        // The store items are searched for the id of the rack in backgroundState, which may differ
        // from state.currentRack used for the fallback title below.
        val category =
            menuInteractor.getStoreItems().find { it.id == state.backgroundState.currentRack?.id }
        val categoryTitle =
            category?.title ?: state.currentRack?.title

        val isOffer =
            if (isAddRequested) {
                val oldPrice = product.button.fullPrice
                // For recommendations, offer is true when fullPrice is present and differs from
                // price. For example, price 199 with fullPrice 249 gives true, and 199 with 199
                // gives false.
                product.button.fullPrice != null && product.button.price != oldPrice
            } else {
                // For regular dishes the offer flag comes from the button's isOffer extension
                // instead of the price comparison.
                product.button.isOffer()
            }

        val itemType =
            if (isAddRequested) {
                "recommendation"
            } else {
                // Regular dishes report the screen root, or an empty string when no screenArgs or
                // root exist.
                screenArgs?.root ?: ""
            }

        val baseOptions =
            mutableListOf<Pair<String, Any?>>().apply {
                addAll(
                    listOf(
                        "source" to "detail",
                        "product_name" to product.dish.title,
                        "offer" to isOffer,
                        "root" to itemType,
                        "value" to product.button.price.toString(),
                    ),
                )

                val titleGroup =
                    if (isAddRequested) {
                        resources.getString(R.string.recommendation_title)
                    } else {
                        // A blank titleSuperGroup falls back to categoryTitle, which itself may
                        // come from the store item or the current rack.
                        if (screenArgs?.titleSuperGroup.isNullOrBlank()) {
                            categoryTitle
                        } else {
                            screenArgs?.titleSuperGroup
                        }
                    }
                if (!titleGroup.isNullOrBlank()) {
                    add("title_group" to titleGroup)
                }

                if (!categoryTitle.isNullOrBlank()) {
                    add("category_name" to categoryTitle)
                }

                if (isAddRequested) {
                    add("source_product" to product.dish.id)
                }

                // category_type is only considered when at least one of categoryTitle or
                // titleGroup is non-blank.
                if (!categoryTitle.isNullOrBlank() || !titleGroup.isNullOrBlank()) {
                    // Layout of the category the product was added from
                    val categoryType =
                        when {
                            // The when picks the first matching case: recommendations are always
                            // horizontal, then a known store category decides by its layoutType,
                            // and a category layout that matches none of the three cases yields an
                            // empty string.
                            isAddRequested -> "horizontal"
                            category != null ->
                                when (category.layoutType) {
                                    is Column -> "vertical"
                                    SizeMode.FILL -> "horizontal"
                                    SizeMode.FIXED -> "collaboration"
                                    else -> ""
                                }

                            // When no store category was found and dataFromExternalStore is false,
                            // categoryType is null and no category_type entry is added.
                            !state.dataFromExternalStore -> null
                            // With an external store and no store category, root "menu" or
                            // "checkout" gives horizontal and any other root, including null,
                            // gives vertical.
                            screenArgs?.root == "menu" ||
                                screenArgs?.root == "checkout"
                            -> "horizontal"

                            else -> "vertical"
                        }
                    if (categoryType != null) {
                        add("category_type" to categoryType)
                    }
                }
            }

        listOf(AnalyticsHelper.primaryAuth).forEach { tracker ->
            val event = EventStore.getEvent(tracker, "add_to_cart")
            // The search_query of a stored add_to_cart event is read before flushEvent and added
            // back afterwards via addEventParams for the same tracker and event name.
            val searchQuery = event?.get("search_query")

            EventStore.flushEvent(
                tracker,
                "add_to_cart",
                *baseOptions.toTypedArray(),
            )

            if (searchQuery != null) {
                EventStore.addEventParams(
                    tracker = tracker,
                    event = "add_to_cart",
                    "search_query" to searchQuery,
                )
            }
        }

        listOf(AnalyticsHelper.secondaryAuth).forEach { tracker ->
            val event = EventStore.getEvent(tracker, "add_to_cart")
            val searchQuery = event?.get("search_query")

            val id = product.productId
            // These two entries are appended to baseOptions after the primary tracker has already
            // flushed, so only the secondary tracker receives product_id and product_meta_id.
            baseOptions.add("product_id" to id)
            // The meta id is looked up in the found category's items by itemId; with no category
            // or no match an empty string is sent.
            baseOptions.add("product_meta_id" to (category?.items?.find { it.itemId == id }?.metaItemId ?: ""))

            EventStore.flushEvent(
                tracker,
                "add_to_cart",
                *baseOptions.toTypedArray(),
            )

            if (searchQuery != null) {
                EventStore.addEventParams(
                    tracker = tracker,
                    event = "add_to_cart",
                    "search_query" to searchQuery,
                )
            }
        }

        // The tertiary tracker does not use baseOptions; it logs a fixed currency and the raw
        // button price as both value and revenue, while the other trackers get the price as a
        // string under value.
        listOf(AnalyticsHelper.tertiaryAuth).forEach { tracker ->
            tracker.logEvent(
                "add_to_cart",
                "currency" to "RUB",
                "value" to product.button.price,
                "from" to "details",
                "revenue" to product.button.price,
            )
        }
    }
}

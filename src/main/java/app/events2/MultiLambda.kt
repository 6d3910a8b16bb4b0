/*
 * Dispatches on the integer INSTANCE_1 to one of many small behaviours shared by screens: reducers
 * that return copied view states, callbacks for permission results and analytics, lazy-list
 * content builders, a lifecycle observer registration, a sheet offset and a WebView that posts a
 * payment form. The Function1 invoke is the entry point. It casts its argument to the type the
 * selector expects and either handles it inline or forwards it to updateViewState,
 * updateSearchState, handleResult, onChanged or the ListScope overload, and each of these switches
 * on the same selector again. INSTANCE and INSTANCE_2 are fixed at construction and their expected
 * types differ per selector, so a selector paired with the wrong captured values or argument fails
 * at the first cast.
 */
package app.events2

import address.LocalAddress
import address.UserAddress
import addresscheck.AddressStatus
import app.address.CheckedAddress
import analytics.CatalogAnalytics
import android.content.Context
import android.location.LocationManager
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.q2_2
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.compose.r_2
import app.model.basket.Basket
import app.catalog.CatalogViewModel
import catalog.CategoryRow
import app.catalog.MenuViewState
import catalog.SearchResults
import changedishes.ChangeDishesComposables
import app.state2.ChangeDishesViewModel
import app.dishes.ui.ChangeDishesScreenState
import changes.ChangeEventImpl
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import animation2.ComposeLambda
import contenttype.ContentTypeProvider
import coroutines.CoroutineUtils
import app.delivery.MapViewModel
import app.dishes.models.DishScreenItem
import app.dishes.models.DishesScreenState
import app.garsalia.GarsaLiaState
import dishitems.TitleItem
import evredor.RateDish
import chat.DislikeReason
import effects.ObserverDisposable
import entries.EntriesState
import entryactions.EntryActions
import faq.FaqState
import faqscreen.FaqKeys
import faqscreen.FaqViewModel
import faqtypes.FaqContentTypes
import app.contracts.FeatureHolder
import app.feedback.model.Feedback
import app.feedback4.FeedbackState
import app.feedback4.FeedbackUi
import gestures.SwipeEvent
import headers.HeaderContent
import itemtypes.ItemTypes
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.p_2
import kotlin.math.roundToInt
import androidx.compose.foundation.lazy.LazyListScope as ListContent
import lazylist.ListScope
import listitems.ItemTypeProvider
import listitems.SectionContent
import kotlinx.collections.immutable.ImmutableList as ItemList
import logging.AnalyticsLogger
import mainhost.MainState
import mainscreen.MainViewModel
import app.main2.MainViewState
import address2.AddressCreateViewState
import mapstate.ContentTarget
import address2.OnLocationPermissionGranted
import app.model.BannersSlider
import menu.CatalogBlock
import app.model.MarketingBanner
import menu.TileData
import models.FaqQuestion
import payment.models.Sec3dData
import app.navigation3.AddressState
import app.navigation3.NavigationBarViewState
import feedback2.NegativeFeedbackViewModel
import pager.CategoryScroller
import pager.ScrollToCategoryJob
import panel.PanelComposables
import panel.PanelModel
import panelstate.PanelState
import reporting.CategoryEvents
import rows.ItemContent
import app.menuitems.SearchViewModel
import searchstate.SearchContentType
import app.search.event.SearchState
import payment.sec3d.PageFinishedClient
import payment.sec3d.Sec3dViewModel
import sheet.SheetOrientation
import sheet.SheetState
import tabs.TabItem
import analytics2.AnalyticsTracker
import tracking.Trackers
import unit.PackedOffset
import unnamed.StringUtils

/**
 * Function object shared by several screens; [INSTANCE_1] selects which behaviour runs,
 * [INSTANCE] and [INSTANCE_2] hold the values it works with.
 */
class MultiLambda(val INSTANCE: Any?, val INSTANCE_1: Int, val INSTANCE_2: Any?) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Fixes the selector at 16, the menu reducer: initialValue is the banner id to strip from the
     * catalog and items becomes the menu's new item list.
     */
    constructor(initialValue: String, items: ItemList) : this(initialValue, 16, items)

    /**
     * Reached from invoke for selectors 4, 5 and 6; the else branch serves 6 and any other
     * selector that gets here.
     */
    fun updateViewState(viewState: NavigationBarViewState): NavigationBarViewState {
        return when (INSTANCE_1) {
            4 -> {
                // Selector 4 passes the fixed value 30 in the position where selector 5 passes the
                // user address's own delivery time.
                val name = (INSTANCE_2 as LocalAddress).name
                viewState.copy(address = MainViewModel.parseSelection(INSTANCE as MainViewModel, name, 30))
            }
            5 -> {
                val userAddress = INSTANCE_2 as UserAddress
                viewState.copy(
                    address = MainViewModel.parseSelection(
                        INSTANCE as MainViewModel,
                        userAddress.address,
                        userAddress.deliveryTime
                    )
                )
            }
            else -> {
                val address = viewState.address
                // A missing, zero or negative delivery time becomes null, so 0 gives null and 45
                // stays 45.
                val deliveryTime = INSTANCE as Int?
                val positiveDeliveryTime = if (deliveryTime == null || deliveryTime <= 0) null else deliveryTime
                // Street, number and details come from the current state; only the delivery time
                // is replaced.
                val addressState = AddressState(address.street, address.streetNumber, address.details, positiveDeliveryTime)
                // A null basket yields a null badge through the safe calls, which clears any badge
                // shown before.
                val basket = INSTANCE_2 as Basket?
                viewState.copy(address = addressState, bonusesBadge = basket?.accumulateBonuses?.badgeImage)
            }
        }
    }

    /**
     * Reached from invoke for selectors 17 and 18; the else branch serves 18.
     */
    fun updateSearchState(state: SearchState): SearchState {
        return when (INSTANCE_1) {
            17 -> {
                // Loading stays true while the view model has no result yet, so a query typed
                // before any search finishes shows a loading state.
                val isLoading = SearchViewModel.currentState(INSTANCE as SearchViewModel).result == null
                state.copy(query = INSTANCE_2 as String, target = SearchContentType.ITEMS, isLoading = isLoading)
            }
            else -> state.copy(
                target = SearchContentType.ITEMS,
                result = INSTANCE as SearchResults,
                infoTile = (INSTANCE_2 as TileData).tile,
                isLoading = false
            )
        }
    }

    /**
     * Reached for selectors 8, 14 and 20, with 20 taking the else branch. Every map value must be
     * a Boolean or the all check fails at its cast, and all returns true on an empty map, so an
     * empty result counts as fully granted.
     */
    fun handleResult(map: Map<String, Any?>) {
        when (INSTANCE_1) {
            8 -> {
                // The "location" and "gps" literals match Context.LOCATION_SERVICE and
                // LocationManager.GPS_PROVIDER. Selector 8 queries the provider even when a grant
                // was refused, but proceeds only when both checks pass.
                val locationManager = (INSTANCE as Context).getSystemService("location") as LocationManager
                val allGranted = map.all { it.value as Boolean }
                val providerEnabled = locationManager.isProviderEnabled("gps")
                if (allGranted && providerEnabled) {
                    (INSTANCE_2 as MapViewModel).process(OnLocationPermissionGranted())
                }
            }
            14 -> {
                val allGranted = map.all { it.value as Boolean }
                // Unlike selector 8, the location service is looked up only after every grant
                // succeeded.
                if (allGranted) {
                    val locationManager = (INSTANCE as Context).getSystemService("location") as LocationManager
                    if (locationManager.isProviderEnabled("gps")) {
                        (INSTANCE_2 as CatalogViewModel).startReceiving()
                    }
                }
                // The entries are logged whatever the grant outcome, one pair per map entry.
                val logger = FeatureHolder.feature
                val pairs = map.toList().toTypedArray()
                logger.track(*pairs)
            }
            else -> {
                // Selector 20 adds the user's identity before forwarding the same map. For a
                // userId of 42 the map gains "customer" holding {"ids": {"userid": 42}}. Without
                // auth data the map is forwarded unchanged.
                val authData = (INSTANCE as AnalyticsLogger).authStore.getAuthData()
                if (authData != null) {
                    val ids = mapOf(Pair("userid", authData.userId))
                    (map as MutableMap<String, Any?>)["customer"] = mapOf(Pair("ids", ids))
                }
                (INSTANCE_2 as Function1<Map<String, Any?>, Any?>).invoke(map)
            }
        }
    }

    /**
     * Handles selectors 2 and 15. Selector 2 ignores the Boolean and passes the captured reason's
     * id to the INSTANCE callback; selector 15 takes the else branch and stores the Boolean into
     * the captured MutableState.
     */
    fun onChanged(value: Boolean) {
        when (INSTANCE_1) {
            2 -> (INSTANCE as Function1<Any?, Any?>).invoke((INSTANCE_2 as DislikeReason).id)
            else -> {
                val selectedState = INSTANCE_2 as MutableState<Boolean>
                selectedState.value = value
                selectedState.value
            }
        }
    }

    /**
     * Builds lazy-list content for selectors 22, 26 and 27. The else branch builds the entries
     * list and also serves every selector that invoke has no own branch for.
     */
    fun invoke(scope: ListScope) {
        when (INSTANCE_1) {
            22 -> {
                val faqState = INSTANCE as FaqState
                val viewModel = INSTANCE_2 as FaqViewModel
                val questionType = FaqContentTypes.question
                val questions = faqState.questions
                val questionCount = questions.size
                // Content types come from each question's position in questions together with the
                // shared question type.
                val questionTypes = ContentTypeProvider(12, questions, questionType)
                val questionContent = ComposeLambda(r_2(questions, 6, viewModel), true, -632812321)
                val content = scope as ListContent
                // With no key function, Compose keys these question rows by position.
                content.items(questionCount, null, questionTypes, questionContent)
                val linkKey = FaqKeys.linkKey
                val links = faqState.links
                val linkCount = links.size
                // Links get real keys: a MultiLambda with selector 21 maps each index to
                // linkKey(index, links[index]).
                val linkKeys = MultiLambda(linkKey, 21, links)
                val linkTypes = ItemTypeProvider(24, links)
                val linkContent = ItemContent(links, links, viewModel, 9)
                content.items(linkCount, linkKeys, linkTypes, ComposeLambda(linkContent, true, -1091073711))
            }
            26 -> {
                // Rows appear in call order: a static header, the panel section, the state-driven
                // header, then one row per panel item.
                ListScope.item(scope, PanelComposables.header)
                val panel = INSTANCE as PanelModel
                ListScope.item(scope, ComposeLambda(SectionContent(20, panel), true, 1267403743))
                val panelState = INSTANCE_2 as State<*>
                ListScope.item(scope, ComposeLambda(HeaderContent(panelState, 2), true, 922487998))
                // The item list is read from the state once, while the builder runs, and row count
                // and types come from that snapshot.
                val items = (panelState.value as PanelState).items
                val itemType = ItemTypes.panelItem
                val itemCount = items.size
                val itemTypes = ContentTypeProvider(14, items, itemType)
                val itemContent = ComposeLambda(r_2(items, 7, panel), true, -632812321)
                (scope as ListContent).items(itemCount, null, itemTypes, itemContent)
            }
            27 -> {
                val screenState = INSTANCE as State<*>
                // As for the panel, item count and content types come from the screen state's
                // value at build time.
                val items = (screenState.value as ChangeDishesScreenState).items
                val viewModel = INSTANCE_2 as ChangeDishesViewModel
                val itemType = ItemTypes.dishItem
                val itemCount = items.size
                val itemTypes = ContentTypeProvider(15, items, itemType)
                val itemContent = ComposeLambda(ItemContent(items, screenState, viewModel), true, -632812321)
                val content = scope as ListContent
                content.items(itemCount, null, itemTypes, itemContent)
                // The footer is added after the dish rows, so it stays last in the list.
                ListScope.item(content, ChangeDishesComposables.footer)
            }
            else -> {
                // Default branch: one row per entry, with the actions and the entries state passed
                // to each row's content.
                val entriesState = INSTANCE as EntriesState
                val entries = entriesState.entries
                val actions = INSTANCE_2 as EntryActions
                val itemType = ItemTypes.entryItem
                val entryCount = entries.size
                val entryTypes = ContentTypeProvider(16, entries, itemType)
                val entryContent = ComposeLambda(ItemContent(entries, actions, entriesState, 13), true, -632812321)
                (scope as ListContent).items(entryCount, null, entryTypes, entryContent)
            }
        }
    }

    /**
     * Main entry point; each branch casts p1 to the type its selector expects.
     */
    override fun invoke(p1: Any?): Any? {
        return when (INSTANCE_1) {
            // The recommendations map is copied before the change, so the incoming state is left
            // untouched and any earlier list for the same productId is replaced.
            0 -> {
                val state = p1 as DishesScreenState
                val recommendations = state.recommendations.toMutableMap()
                recommendations[(INSTANCE as DishScreenItem).productId] = INSTANCE_2 as ItemList
                state.copy(recommendations = recommendations)
            }
            // Resets the rating form for a dish and sets its position. With messageIndex 1 and
            // three dishes this shows 2 of 3 with hasNext true; with messageIndex 2 hasNext is
            // false.
            1 -> {
                val state = p1 as GarsaLiaState
                val dish = INSTANCE as RateDish
                val viewModel = INSTANCE_2 as NegativeFeedbackViewModel
                val dishes = viewModel.dishes
                state.copy(
                    dishId = dish.dishId.toString(),
                    imageUrl = dish.image,
                    title = dish.title,
                    rate = null,
                    comment = "",
                    serialNumberDisplay = viewModel.messageIndex + 1,
                    totalCount = dishes.size,
                    hasNext = viewModel.messageIndex < dishes.lastIndex
                )
            }
            2 -> {
                onChanged(p1 as Boolean)
                Unit
            }
            3 -> {
                val viewState = p1 as MainViewState
                // A null captured address means no address is selected.
                val isAddressSelected = (INSTANCE as LocalAddress?) != null
                val activeScreen = (INSTANCE_2 as MainState).activeScreen
                viewState.copy(isAddressSelected = isAddressSelected, activeScreen = activeScreen)
            }
            4, 5, 6 -> updateViewState(p1 as NavigationBarViewState)
            // The observer is added to the owner's lifecycle at once, and the returned
            // ObserverDisposable is built from the same owner and observer.
            7 -> {
                val mapViewModel = INSTANCE_2 as MapViewModel
                val observer = q2_2(5, mapViewModel)
                val lifecycleOwner = INSTANCE as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)
                ObserverDisposable(lifecycleOwner, observer, 1)
            }
            8 -> {
                handleResult(p1 as Map<String, Any?>)
                Unit
            }
            // Fills the form from the checked address; any status other than OPEN switches the
            // content to ADDRESS_OUT.
            9 -> {
                val state = p1 as AddressCreateViewState
                val checkedAddress = INSTANCE as CheckedAddress
                state.copy(
                    addressText = checkedAddress.address,
                    checkedAddress = checkedAddress,
                    contentTarget = if (checkedAddress.status != AddressStatus.OPEN) {
                        ContentTarget.ADDRESS_OUT
                    } else {
                        ContentTarget.DEFAULT
                    }
                )
            }
            // Marks whether the scrolled-to index is the row's last item. With five items, index 4
            // sets true and 3 sets false; an empty row has lastIndex -1, so it always sets false.
            // A null reference element skips the update.
            10 -> {
                val index = (p1 as Number).toInt()
                val isLastState = (INSTANCE as Ref.ObjectRef<MutableState<Boolean>?>).element
                isLastState?.value = index == (INSTANCE_2 as CategoryRow).items.lastIndex
                Unit
            }
            // A null event falls back to "row_category" as the logged event name.
            11 -> {
                val event = p1 as SwipeEvent?
                val row = INSTANCE as CategoryRow
                val link = row.link
                val analytics = INSTANCE_2 as CatalogAnalytics
                // A row with a non-empty link is tracked by its link with no id; otherwise it is
                // tracked by its id converted to Int with a null link.
                if (!link.isNullOrEmpty()) {
                    analytics.trackRow(row.link, "row_category", 0, null, row.title)
                } else {
                    analytics.trackRow(null, "row_category", 0, row.id.toInt(), row.title)
                }
                val eventName = event?.eventName ?: "row_category"
                CategoryEvents.logOpen(row.title, eventName, null)
                Unit
            }
            // Builds the feedback form from the captured feedback, with the sender list from
            // INSTANCE_2 and all three offer and photo flags off.
            12 -> {
                val state = p1 as FeedbackState
                val feedback = INSTANCE as Feedback
                val feedbackUi = FeedbackUi(
                    feedbackId = feedback.id,
                    orderId = feedback.orderId,
                    orderNumber = feedback.number,
                    sender = INSTANCE_2 as ItemList,
                    publicOffer = false,
                    showAddPhoto = false,
                    sendOffer = false
                )
                state.copy(feedback = feedbackUi)
            }
            // Handles a filter tap. The scroll starts only when a matching category index is
            // found, but both trackers log the filter event in every case.
            13 -> {
                val filterName = p1 as String
                val menuState = INSTANCE as MenuViewState
                val scroller = INSTANCE_2 as CategoryScroller
                val index = CoroutineUtils.indexOfCategory(c_2.Z(menuState), filterName, menuState.categories)
                if (index != null) {
                    val job = ScrollToCategoryJob(
                        scroller.onSelect,
                        scroller.listState,
                        index,
                        true,
                        0,
                        scroller.selectedState,
                        null
                    )
                    // The scroll job runs in the scroller's own coroutine scope, so it outlives
                    // this call.
                    CoroutineUtils.launch(scroller.scope, null, 0, job, 3)
                }
                // Each tracker receives the same event name and the same two parameters.
                val trackers = arrayOf<AnalyticsTracker>(Trackers.primary, Trackers.secondary)
                for (tracker in trackers) {
                    tracker.logEvent("filter", Pair("filter_name", filterName), Pair("root", "menu"))
                }
                Unit
            }
            14 -> {
                handleResult(p1 as Map<String, Any?>)
                Unit
            }
            15 -> {
                onChanged(p1 as Boolean)
                Unit
            }
            // Removes the banner whose id is INSTANCE in two passes. First it drops matching
            // top-level MarketingBanner blocks, then it strips the banner from every
            // BannersSlider. For [Banner a, Slider[a, b], X] and id a, the filter gives [Slider[a,
            // b], X], and the slider at index 0 becomes Slider[b]. A slider left with no banners
            // is kept.
            16 -> {
                val state = p1 as MenuViewState
                val catalogData = state.catalog
                val newCatalogData = if (catalogData != null) {
                    val catalog = catalogData.catalog
                    val newCatalog = if (catalog != null) {
                        val bannerId = INSTANCE as String
                        val blocks = catalog.blocks
                            .filter { !(it is MarketingBanner && it.id == bannerId) }
                            .toMutableList()
                        // sliders are rebuilt without the banner and put back at the same position
                        val sliders = HashMap<Int, CatalogBlock>()
                        // Indices are taken after the filter, so they point into the filtered list
                        // that is then edited.
                        blocks.forEachIndexed { index, block ->
                            if (block is BannersSlider) {
                                sliders[index] = block.copy(banners = block.banners.filter { it.id != bannerId })
                            }
                        }
                        // Each remove is paired with an add at the same index, so the list length
                        // never changes and every stored index stays valid in any iteration order.
                        for ((index, block) in sliders) {
                            blocks.removeAt(index)
                            blocks.add(index, block)
                        }
                        catalog.copy(blocks = d_2.R1(blocks))
                    } else {
                        null
                    }
                    catalogData.copy(catalog = newCatalog)
                } else {
                    null
                }
                // The item list is replaced even when catalog data is null.
                state.copy(items = INSTANCE_2 as ItemList, catalog = newCatalogData)
            }
            17, 18 -> updateSearchState(p1 as SearchState)
            // The sheet offset is rounded to an Int, so 12.6 becomes 13.
            19 -> {
                val offset = (INSTANCE as SheetState).requireOffset().roundToInt()
                Log.d("requireOffset", offset.toString())
                // Orientation ordinal 0 passes the offset as the second argument and ordinal 1
                // passes it as the first; any other ordinal throws.
                val packedOffset = when ((INSTANCE_2 as SheetOrientation).ordinal) {
                    0 -> p_2.a(0, offset)
                    1 -> p_2.a(offset, 0)
                    else -> throw NoWhenBranchMatchedException()
                }
                PackedOffset(packedOffset)
            }
            20 -> {
                handleResult(p1 as Map<String, Any?>)
                Unit
            }
            // Key function for the FAQ link rows: it returns INSTANCE(index, list[index]), and an
            // index outside the list throws.
            21 -> {
                val index = (p1 as Number).toInt()
                (INSTANCE as Function2<Int, Any?, Any?>).invoke(index, (INSTANCE_2 as List<*>)[index])
            }
            22 -> {
                invoke(p1 as ListScope)
                Unit
            }
            // Toggles the clicked question, matched by id, and copies every other question. The
            // questions come from the view model's current state rather than from p1, while the
            // rest of p1 is kept. With ids 1 and 2 both collapsed, clicking 2 expands only 2; if
            // ids repeat, every match toggles.
            23 -> {
                val state = p1 as FaqState
                val viewModel = INSTANCE as FaqViewModel
                val questions = (viewModel.state() as FaqState).questions
                val clicked = INSTANCE_2 as FaqQuestion
                val updated = questions.map { question ->
                    if (question.id == clicked.id) {
                        question.copy(isExpanded = !question.isExpanded)
                    } else {
                        question.copy()
                    }
                }
                state.copy(questions = d_2.R1(updated))
            }
            // Creates the WebView for the payment form. The layout params -1 and -2 are
            // MATCH_PARENT width and WRAP_CONTENT height, and JavaScript must be on for the form's
            // onload submit to run.
            24 -> {
                val context = p1 as Context
                val view = WebView(context)
                val sec3dData = INSTANCE as Sec3dData
                val viewModel = INSTANCE_2 as Sec3dViewModel
                view.layoutParams = ViewGroup.LayoutParams(-1, -2)
                view.settings.domStorageEnabled = true
                view.settings.javaScriptEnabled = true
                view.settings.useWideViewPort = true
                view.settings.javaScriptCanOpenWindowsAutomatically = true
                // Page-finished events go to the view model through this client.
                view.webViewClient = PageFinishedClient(viewModel)
                val termUrl = sec3dData.termUrl
                // The marker is appended only when it is missing, and a null termUrl counts as
                // missing. For example, ".../term?x=1" becomes ".../term?x=1&is_native=true".
                val hasNativeFlag = termUrl != null && termUrl.contains("is_native=true")
                val url = if (!hasNativeFlag) StringUtils.concat(sec3dData.termUrl, "&is_native=true") else sec3dData.termUrl
                // The page holds a hidden POST form to acsUrl with PaReq, MD and TermUrl fields,
                // and its onload script submits the form at once. Every inserted value goes
                // through htmlEncode, so quotes in a value cannot end its attribute early.
                view.loadData(
                    "<!DOCTYPE html>\n      <html>\n        <head>\n          <title>Hello Static World</title>\n          <meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\">\n          <meta name=\"viewport\" content=\"width=320, user-scalable=no\">\n          <style type=\"text/css\">\n            html, body {\n              margin: 0;\n              padding: 0;\n              background: rgb(250,250,250);\n            }\n          </style>\n        </head>\n        <body>\n          <form name=\"downloadForm\" action=\"" +
                        htmlEncode(sec3dData.acsUrl) + "\" method=\"POST\">\n            <input type=\"hidden\" name=\"PaReq\" value=\"" +
                        htmlEncode(sec3dData.paReq) + "\">\n            <input type=\"hidden\" name=\"MD\" value=\"" + htmlEncode(sec3dData.md) +
                        "\">\n            <input type=\"hidden\" name=\"TermUrl\" value=\"" + htmlEncode(url) +
                        "\">\n          </form>\n          <script>\n              window.onload = submitForm;\n              function submitForm() { downloadForm.submit(); }   </script>\n        </body>\n      </html>",
                    "text/html",
                    "UTF-8"
                )
                // The configured view is returned for the caller to host.
                view
            }
            // On an active change event the state moves to the list's last index; an empty list
            // sets it to -1.
            25 -> {
                if ((p1 as ChangeEventImpl).isActive()) {
                    (INSTANCE as MutableState<Int>).value = (INSTANCE_2 as ItemList).size - 1
                }
                Unit
            }
            26, 27 -> {
                invoke(p1 as ListScope)
                Unit
            }
            // Tabs are rebuilt only while the view model has none: one tab per TitleItem in item
            // order, with the first one selected. For [Title A, dish, Title B] this gives A
            // (selected) and B. Otherwise the view model's existing tabs are kept, not those in
            // p1.
            28 -> {
                val state = p1 as ChangeDishesScreenState
                val items = INSTANCE as List<*>
                val itemList = d_2.R1(items)
                val viewModel = INSTANCE_2 as ChangeDishesViewModel
                val tabs = if (ChangeDishesViewModel.stateOf(viewModel).tabs.isEmpty()) {
                    val titleItems = items.filterIsInstance<TitleItem>()
                    val tabItems = titleItems.mapIndexed { index, item ->
                        TabItem(item.title, index == 0, "", "", null)
                    }
                    d_2.R1(tabItems)
                } else {
                    (viewModel.state() as ChangeDishesScreenState).tabs
                }
                state.copy(tabs = tabs, items = itemList)
            }
            else -> {
                invoke(p1 as ListScope)
                Unit
            }
        }
    }

    // Values placed into the generated form are escaped; null is written as "null"
    private fun htmlEncode(value: String?): String = TextUtils.htmlEncode(value.toString())
}

/*
 * Coroutine that loads recommendations for a product and records them when any come back. It first
 * derives a MenuItem with rowEndItem from the menu state, then fetches menus for the product's id
 * and the last known location. A non-empty result is logged to two analytics trackers, the first
 * value of keepsCollaborationRecommendations is awaited, and everything is passed to
 * updateRecommendations. Labels 1 and 2 mark the two suspension points, and the saved fields carry
 * values across them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.catalog

import analytics2.AnalyticsHelper
import analytics2.AnalyticsTracker
import analytics2.EventStore
import app.address.flow.DeliveryAddressViewModel
import app.grid.rowEndItem
import app.menu.MenuFetcher
import app.model.FreeMenuLocation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope

class LoadRecommendationsCoroutine(
    continuation: Continuation<*>?,
    val group: TitledItem,
    val product: MenuItem,
    val viewModel: CatalogViewModel
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // Values kept across suspension points
    var savedObject: Any? = null
    /**
     * Set only before the second suspension, together with savedGroup and savedRecommendations.
     * savedObject is reused: it holds the MenuItem while label is 1 and the RecommendationStore
     * while label is 2, and each resume branch casts it back.
     */
    var savedProductId: String? = null
    var savedGroup: TitledItem? = null
    var savedRecommendations: List<*>? = null

    // Index of the suspension point reached so far
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val product = this.product
        return LoadRecommendationsCoroutine(completion, group, product, viewModel)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as LoadRecommendationsCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        var value: Any? = result
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val state = this.label
        var group = this.group
        val product = this.product
        val viewModel = this.viewModel
        val productInfo: MenuItem
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Resume after the flag read: everything is restored from the saved fields because
                // the locals from the first run are gone, then the Boolean result completes the
                // update.
                val savedList = savedRecommendations as List<*>
                group = savedGroup!!
                val savedId = savedProductId
                val savedHandler = savedObject as app.discovery.RecommendationStore
                result.getOrThrow()
                savedHandler.updateRecommendations(savedId!!, group, savedList, result.getOrNull() as Boolean)
                return Unit
            }
            productInfo = savedObject as MenuItem
            result.getOrThrow()
            value = result.getOrNull()
        } else {
            result.getOrThrow()
            // Computed before the fetch and saved, because its productId, not product.productId,
            // is what updateRecommendations later receives.
            productInfo = rowEndItem(viewModel.menuState.value.dishes, viewModel.menuState.value.columnCount, product, group.getTitle())
            val lookupId = product.productId
            val location = (viewModel.addressInteractor as DeliveryAddressViewModel).lastResult
            // With no last result the location argument is null; otherwise its latitude and
            // longitude are copied into a FreeMenuLocation.
            val locationParam = if (location != null) FreeMenuLocation(location.latitude, location.longitude) else null
            savedObject = productInfo
            this.label = 1
            // If getMenusForStore completes without suspending, value already holds the list and
            // execution falls straight through to the check below, the same place a label-1 resume
            // reaches.
            value = suspend { (viewModel.menuInteractor as MenuFetcher).getMenusForStore(lookupId, locationParam) }.startCoroutineUninterceptedOrReturn(this)
            if (value === suspended) {
                return suspended
            }
        }
        val recommendations = value as List<*>
        // An empty list ends the coroutine with no analytics and no update.
        if (recommendations.isNotEmpty()) {
            val trackers = arrayOfNulls<AnalyticsTracker>(2)
            trackers[0] = AnalyticsHelper.primaryAuth
            trackers[1] = AnalyticsHelper.secondaryAuth
            // Both trackers receive the same event; e.g. for 3 recommendations,
            // recommendation_popup is logged twice with recommendations_count 3, once per tracker.
            for (index in 0 until 2) {
                val tracker = trackers[index]
                val vars = arrayOfNulls<Pair<String, Any>>(2)
                vars[0] = Pair("source_product", product.productId)
                vars[1] = Pair("recommendations_count", recommendations.size)
                EventStore.logEvent(tracker!!, "recommendation_popup", vars.requireNoNulls())
            }
            val popupHandler = viewModel.storeReviewTracker.recommendations
            val productId = productInfo.productId
            // Saved before the suspension so the label-2 resume can finish the same update.
            savedObject = popupHandler
            savedProductId = productId
            savedGroup = group
            savedRecommendations = recommendations
            this.label = 2
            val flag = suspend { viewModel.storeReviewTracker.keepsCollaborationRecommendations.first() }.startCoroutineUninterceptedOrReturn(this)
            if (flag === suspended) {
                return suspended
            }
            // Reached only when first() returned without suspending; the resumed path makes the
            // same call from the saved values.
            popupHandler.updateRecommendations(productId, group, recommendations, flag as Boolean)
        }
        return Unit
    }
}

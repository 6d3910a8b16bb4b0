package app.catalog

import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope as g0_2

/**
 * Builds product info and loads recommendations for the product. If the list is non-empty, it logs
 * the popup and passes the result to viewModel.p.
 */
class LoadRecommendationsCoroutine(
    continuation: Continuation<*>?,
    val group: g_2,
    val product: s_2,
    val viewModel: t2_2
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), Function2<g0_2, Continuation<Unit>, Any?> {

    // Values kept across suspension points
    var savedObject: Any? = null
    /**
     * savedObject holds productInfo while at label 1 and the popup handler while at label 2.
     */
    var savedProductId: String? = null
    var savedGroup: g_2? = null
    var savedRecommendations: List<*>? = null

    // Index of the suspension point reached so far
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val product = this.product
        return LoadRecommendationsCoroutine(completion, group, product, viewModel)
    }

    override fun invoke(scope: g0_2, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as LoadRecommendationsCoroutine).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val state = this.label
        var group = this.group
        val product = this.product
        val viewModel = this.viewModel
        val productInfo: s_2
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Label 2 rebuilds its locals from the saved fields, because the fields it is
                // built with are not enough to finish the call.
                val savedList = savedRecommendations as List<*>
                group = savedGroup!!
                val savedId = savedProductId
                val savedHandler = savedObject as ks.n_2
                dh.p_2.b(value)
                savedHandler.a(savedId, group, savedList, value as Boolean)
                return Unit
            }
            productInfo = savedObject as s_2
            dh.p_2.b(value)
        } else {
            dh.p_2.b(value)
            // Reads the current viewModel.m value when the coroutine starts. Later changes to that
            // value are not seen by this run.
            productInfo = com.bumptech.glide.c_2.I((viewModel.m.value as u2_2).c, (viewModel.m.value as u2_2).j, product, group.getTitle())
            // Recommendations are requested with the source product's id, while the handler later
            // gets productInfo's id.
            val lookupId = product.i
            val location = (viewModel.d as go.k_2).h
            // Without a location, the request carries a null location parameter.
            val locationParam = if (location != null) cv.z_2(location.b, location.c) else null
            savedObject = productInfo
            this.label = 1
            value = (viewModel.b as gv.u_2).n(lookupId, locationParam, this)
            if (value === suspended) {
                return suspended
            }
        }
        val recommendations = value as List<*>
        // An empty result logs nothing and shows nothing.
        if (recommendations.isNotEmpty()) {
            val trackers = arrayOfNulls<mm.a_2>(2)
            trackers[0] = mm.d_2.a
            trackers[1] = mm.d_2.b
            // The same event goes to both trackers. For example, 3 results log
            // recommendations_count=3 twice, once per tracker.
            for (index in 0 until 2) {
                val tracker = trackers[index]
                val vars = arrayOfNulls<Pair<String, Any>>(2)
                vars[0] = Pair("source_product", product.i)
                vars[1] = Pair("recommendations_count", recommendations.size)
                mm.c_2.d(tracker, "recommendation_popup", vars)
            }
            val popupHandler = viewModel.p
            val productId = productInfo.i
            savedObject = popupHandler
            savedProductId = productId
            savedGroup = group
            savedRecommendations = recommendations
            // The handler, ids, group and list are saved first, because a suspended call resumes
            // at label 2 with only these fields.
            this.label = 2
            val flag = rd.g_2.H(viewModel.j, this)
            if (flag === suspended) {
                return suspended
            }
            popupHandler.a(productId, group, recommendations, flag as Boolean)
        }
        return Unit
    }
}

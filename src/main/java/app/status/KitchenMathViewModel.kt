/*
 * View model built on StateStore that holds a KitchenMathState starting with three null fields and
 * turns benefits events into state reloads or one-off actions. Construction stores the repository
 * and the order-change receiver, then launches LoadDataSuspend, which relaunches the widget load
 * through JobRestarter on each active-order event. Loaded data reaches the state only through
 * updateState copies made in DelayedLoadSuspend.
 */
package app.status

import analytics.WidgetAnalyticsReporter
import app.coroutines4.StateStore
import app.contract.ScreenContract
import app.discovery.DiscountWidgetSource
import app.kitchen.BenefitsEvent
import app.kitchen.KitchenMathState
import app.kitchen.OpenBonusesScreenEvent
import app.kitchen.OpenStoriesEvent
import app.kitchen.OnBenefitsColumnClickEvent
import app.kitchen.OnPromotionColumnClickEvent
import app.kitchen.OnResumeBenefitsEvent
import app.kitchen.OnStepsQuestionClickEvent
import app.payment.spasibo.DiscountWidgetRepository
import app.settings2.RemoteSettings
import app.coroutines4.StateStore.Companion.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

public class KitchenMathViewModel(kitchenMathRepository: DiscountWidgetRepository, remoteSettings: RemoteSettings, activeOrderChangeReceiver: ScreenContract) : StateStore<KitchenMathState, BenefitsEvent>("KitchenMathViewModel", KitchenMathState(null, null, null), WidgetAnalyticsReporter.INSTANCE) {
    public val repository: DiscountWidgetSource
    public val activeOrderReceiver: ScreenContract
    public var pendingJob: Job?

    init {
        repository = kitchenMathRepository
        activeOrderReceiver = activeOrderChangeReceiver
        pendingJob = null
        // The launch comes last in init so that repository and activeOrderReceiver are already
        // assigned when LoadDataSuspend reads them.
        launch(LoadDataSuspend(this))
    }

    override fun handleEvent(event: BenefitsEvent) {
        var invSuspend: Boolean
        // Benefits-column and steps-question clicks always send an action, and a resume relaunches
        // the load through JobRestarter. Any other event type does nothing here.
        when (event) {
            is OnBenefitsColumnClickEvent -> sendAction(OpenBonusesScreenEvent())
            is OnPromotionColumnClickEvent -> {
                // Stories open only for a non-empty promotion URL. A null column, a null url or an
                // empty string sends nothing.
                invSuspend = (getState()).promotionColumn?.url?.isNotEmpty() == true
                if (invSuspend) {
                    sendAction(OpenStoriesEvent())
                }
            }
            is OnResumeBenefitsEvent -> launch(@Suppress("UNCHECKED_CAST") (JobRestarter(this, null) as suspend CoroutineScope.() -> Unit))
            is OnStepsQuestionClickEvent -> sendAction(OpenStoriesEvent())
        }
    }

    /** The screen's events (OnEventReference, ReportEventAction) go through the store's dispatch. */
    fun onEvent(event: BenefitsEvent) = dispatch(event)

    companion object {
        public const val REVISION: Int = 0
    }
}

/*
 * Store step that maps benefits-widget events to analytics names and sends each name to two
 * trackers. invoke casts the event to BenefitsEvent and picks a name by subtype. reportWidget then
 * sends that name to the primary and the secondary tracker, in that order.
 */
package analytics;

import analytics2.AnalyticsHelper;
import analytics2.AnalyticsTracker;
import app.coroutines4.PluginEventDispatcher;
import app.coroutines4.StoreEvent;
import app.coroutines4.SuspendStep;
import app.kitchen.BenefitsEvent;
import app.kitchen.KitchenMathState;
import app.kitchen.OnBenefitsColumnClickEvent;
import app.kitchen.OnPromotionColumnClickEvent;
import app.kitchen.OnResumeBenefitsEvent;
import app.kitchen.OnStepsQuestionClickEvent;

import kotlin.Unit;

public final class WidgetAnalyticsReporter implements SuspendStep {
    /**
     * Single shared instance; the class declares no fields besides this one.
     */
    public static final WidgetAnalyticsReporter INSTANCE = new WidgetAnalyticsReporter();


    public static void reportWidget(String str) {
        // Both tracker fields are read on every call, so a null one throws NullPointerException at
        // track.
        for (AnalyticsTracker analyticsTracker : new AnalyticsTracker[]{AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth}) {
            analyticsTracker.track(str);
        }
    }


    @Override // app.coroutines4.SuspendStep
    public final Object invoke(Object obj, StoreEvent storeEvent, PluginEventDispatcher pluginEventDispatcher) {
        KitchenMathState kitchenMathState = (KitchenMathState) obj;
        // An event that is not a BenefitsEvent throws ClassCastException here.
        BenefitsEvent benefitsEvent = (BenefitsEvent) storeEvent;
        if (benefitsEvent instanceof OnBenefitsColumnClickEvent) {
            reportWidget("bonuses_widget");
        } else if (benefitsEvent instanceof OnPromotionColumnClickEvent) {
            reportWidget("progress_widget");
        } else if (!(benefitsEvent instanceof OnResumeBenefitsEvent) && (benefitsEvent instanceof OnStepsQuestionClickEvent)) {
            reportWidget("tap_widget_pl");
        }
        return Unit.INSTANCE;
    }
}

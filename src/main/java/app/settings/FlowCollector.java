/*
 * Implements four small three-argument suspend functions in one class, with mode choosing which.
 * invoke casts the first two arguments, stores them in a new instance's value and flag fields with
 * the third argument as its continuation, and runs that instance's invokeSuspend at once.
 * invokeSuspend reads value and flag back: modes 0, 1 and 3 return them as a Pair of the object
 * and the Boolean, while mode 2 returns a single Boolean visibility decision. No branch returns
 * the suspended marker, so each call finishes in one step.
 */
package app.settings;

import app.model.basket.Basket;

import app.settings2.Settings;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import loyalty.SberSpasiboModel;

public final class FlowCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    /**
     * Picks the branch in both invoke and invokeSuspend. Any value other than 0, 1 or 2 takes the
     * default branch, which builds a mode 3 instance.
     */
    public final int mode;

    public FlowCollector(int mode, Continuation continuation) {
        // Arity 3 tells the suspend-lambda base that invoke takes three arguments, the last being
        // the continuation.
        super(3, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object v1, Object v2, Object v3) {
        switch (mode) {
            case 0: {
                Settings settings2 = (Settings) v1;
                boolean shown = (Boolean) v2;
                // A fresh instance per call keeps value and flag from being shared between
                // separate invocations of the same lambda object.
                FlowCollector collector = new FlowCollector(0, (Continuation) v3);
                collector.value = settings2;
                collector.flag = shown;
                return collector.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                Basket basket = (Basket) v1;
                boolean shown = (Boolean) v2;
                FlowCollector collector = new FlowCollector(1, (Continuation) v3);
                collector.value = basket;
                collector.flag = shown;
                return collector.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                // Mode 2 takes its arguments in the opposite order: the Boolean first, the model
                // second.
                boolean shown = (Boolean) v1;
                SberSpasiboModel item = (SberSpasiboModel) v2;
                FlowCollector collector = new FlowCollector(2, (Continuation) v3);
                collector.flag = shown;
                collector.value = item;
                return collector.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // Mode 3 takes the model first and the Boolean second, and pairs them unchanged.
                SberSpasiboModel item = (SberSpasiboModel) v1;
                boolean shown = (Boolean) v2;
                FlowCollector collector = new FlowCollector(3, (Continuation) v3);
                collector.value = item;
                collector.flag = shown;
                return collector.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    /**
     * Per-call state that invoke writes just before invokeSuspend reads it. The object's type
     * depends on mode.
     */
    public Object value;
    public boolean flag;

    @Override
    public final Object invokeSuspend(Object p0) {
        switch (mode) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if p0 carries a failure. invoke passes Unit, so this check passes on
                // the direct path.
                kotlin.ResultKt.throwOnFailure(p0);
                Settings settings2Var = (Settings) value;
                Boolean visible = Boolean.valueOf(flag);
                return new Pair(settings2Var, visible);
            case 1:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(p0);
                Basket basket = (Basket) value;
                Boolean visible2 = Boolean.valueOf(flag);
                return new Pair(basket, visible2);
            case 2:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(p0);
                boolean shouldShow = flag;
                SberSpasiboModel windowState2 = (SberSpasiboModel) value;
                // Visible only when flag is true and the model is null or unchecked. Example: flag
                // true with checked false gives true, flag true with checked true gives false, and
                // flag false gives false whatever the model holds.
                boolean isVisible = (windowState2 == null || !windowState2.checked) && shouldShow;
                return Boolean.valueOf(isVisible);
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended4 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(p0);
                SberSpasiboModel windowState = (SberSpasiboModel) value;
                Boolean shouldShow2 = Boolean.valueOf(flag);
                return new Pair(windowState, shouldShow2);
        }
    }
}

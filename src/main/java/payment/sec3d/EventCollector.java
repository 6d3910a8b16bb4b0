package payment.sec3d;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Reads the current state once and routes a payment outcome to the matching callback.
 */
public final class EventCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final Function2 handler;
    public final qh.l_2 reducer;
    public final State stateFlow;

    public EventCollector(Function2 handler, qh.l_2 reducer,
                          State stateFlow, Continuation continuation) {
        super(2, continuation);
        this.handler = handler;
        this.reducer = reducer;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return
                new EventCollector(this.handler, this.reducer,
                        this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        dh.p_2.b(result);
        // Samples the value a single time instead of collecting it, so later changes are not seen
        // by this run.
        BaseEvent event = (BaseEvent) this.stateFlow.getValue();
        if (event instanceof PaymentError) {
            PaymentError paymentError = (PaymentError) event;
            this.handler.invoke(paymentError.payParams, paymentError.message);
        } else if (event instanceof PaymentSuccess) {
            PaymentSuccess paymentSuccess = (PaymentSuccess) event;
            this.reducer.g(paymentSuccess.payParams, paymentSuccess.orderId, paymentSuccess.token);
        }
        // A null value, or any event other than PaymentError and PaymentSuccess, falls through
        // with no callback.
        return Unit.a;
    }
}

/*
 * One-shot coroutine that acts on the latest payment event in a Compose State. An error goes to
 * the two-argument handler, a success goes to the three-argument reducer, and any other event is
 * ignored. create binds the same three references to a new continuation, and invoke builds one and
 * runs it at once.
 */
package payment.sec3d;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EventCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 handler;
    public final kotlin.jvm.functions.Function3 reducer;
    public final State stateFlow;

    public EventCollector(Function2 handler, kotlin.jvm.functions.Function3 reducer,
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
        return ((EventCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The current State value is cast to BaseEvent, so a value of another type throws
        // ClassCastException. A null value fails both instanceof tests, and nothing is called.
        BaseEvent event = (BaseEvent) this.stateFlow.getValue();
        if (event instanceof PaymentError) {
            PaymentError paymentError = (PaymentError) event;
            // The handler receives the pay parameters and the error message, in that order.
            this.handler.invoke(paymentError.getPayParams(), paymentError.getMessage());
        } else if (event instanceof PaymentSuccess) {
            PaymentSuccess paymentSuccess = (PaymentSuccess) event;
            // The reducer receives the pay parameters, the order id and the token, in that order.
            this.reducer.invoke(paymentSuccess.getPayParams(), paymentSuccess.getOrderId(), paymentSuccess.getToken());
        }
        return Unit.INSTANCE;
    }
}

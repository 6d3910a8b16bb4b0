/*
 * Coroutine body that writes into a mutable state whether a stored UserAddress is present: true
 * when it is not null, false otherwise. The address and the state are captured at construction and
 * copied unchanged into each instance made by create. Because of that, the written value reflects
 * the address given at construction, not any later one.
 */
package app.catalog;

import address.UserAddress;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ValueNotNullSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserAddress source;
    public final MutableState target;

    public ValueNotNullSetter(UserAddress userAddress, MutableState observableValue, Continuation continuation) {
        super(2, continuation);
        this.source = userAddress;
        this.target = observableValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ValueNotNullSetter(this.source, this.target, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ValueNotNullSetter) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.source != null;
        Boolean valueOf = Boolean.valueOf(z);
        // The state receives a boxed Boolean, so readers must treat its value as a Boolean.
        this.target.setValue(valueOf);
        return Unit.INSTANCE;
    }
}

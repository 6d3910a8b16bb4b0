/*
 * Coroutine body that changes the delivery/pickup choice held in two Compose MutableState
 * booleans, but only when a GeoCoordinate is selected. It never suspends and returns Unit.
 */
package app.delivery;

import app.address.GeoCoordinate;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToggleSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GeoCoordinate $selectedAddress;
    public final androidx.compose.runtime.MutableState $isDeliverySelected$delegate;
    public final androidx.compose.runtime.MutableState $isPickupSelected$delegate;

    public ToggleSelection(GeoCoordinate geoCoordinate, androidx.compose.runtime.MutableState isDeliverySelected, androidx.compose.runtime.MutableState isPickupSelected, Continuation continuation) {
        super(2, continuation);
        this.$selectedAddress = geoCoordinate;
        this.$isDeliverySelected$delegate = isDeliverySelected;
        this.$isPickupSelected$delegate = isPickupSelected;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Passes the captured address and both states on unchanged in constructor order, ignoring
        // the scope argument.
        return new ToggleSelection(this.$selectedAddress, this.$isDeliverySelected$delegate, this.$isPickupSelected$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleSelection) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // When no address is selected, both states keep their values.
        if (this.$selectedAddress != null) {
            androidx.compose.runtime.MutableState observableValue = this.$isDeliverySelected$delegate;
            // Only one state changes per run. With delivery true and pickup false, delivery
            // becomes false and pickup stays false. With delivery false, pickup becomes true and
            // delivery stays false. A null stored value makes the Boolean unboxing throw.
            if (((Boolean) observableValue.getValue()).booleanValue()) {
                observableValue.setValue(Boolean.FALSE);
            } else {
                this.$isPickupSelected$delegate.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}

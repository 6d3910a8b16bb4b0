/*
 * Coroutine body that turns an order-stage marker into a progress width. Each run reads the
 * measured width from the size state through MeasuredWidth.widthOf, scales it by the stage's
 * fraction and stores the Float in progress. It completes without suspending.
 */
package app.order;

import app.markers.OrderCooking;
import app.markers.OrderDelivery;
import app.markers.OrderPacked;
import app.markers.OrderPayed;
import app.markers.SealedMarker;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;


public final class ProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SealedMarker marker;
    public final MutableState size;
    public final MutableState progress;

    public ProgressUpdater(SealedMarker sealedMarker, MutableState size, MutableState progress, Continuation continuation) {
        super(2, continuation);
        this.marker = sealedMarker;
        this.size = size;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured marker and both states into a fresh instance bound to the new
        // continuation.
        return new ProgressUpdater(this.marker, this.size, this.progress, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SealedMarker sealedMarker = this.marker;
        // Progress is a fraction of the measured width for each order stage.
        Float valueOf = Float.valueOf(sealedMarker instanceof OrderPayed ? ((float) MeasuredWidth.widthOf(this.size.getValue())) * 0.1f : sealedMarker instanceof OrderCooking ? ((float) MeasuredWidth.widthOf(this.size.getValue())) * 0.3f : sealedMarker instanceof OrderPacked ? ((float) MeasuredWidth.widthOf(this.size.getValue())) * 0.55f : !(sealedMarker instanceof OrderDelivery) ? (float) MeasuredWidth.widthOf(this.size.getValue()) : ((float) MeasuredWidth.widthOf(this.size.getValue())) * 0.75f);
        // The width is read at this moment, so a later size change shows only after the coroutine
        // runs again.
        this.progress.setValue(valueOf);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that hides the software keyboard when a modal bottom sheet is in one particular
 * state. It reads the sheet's current value once per run and does not wait for changes, so it must
 * be invoked again whenever that value should be rechecked. The keyboard controller may be null,
 * in which case nothing happens.
 */
package app.bonuses2;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PurchaseStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ModalBottomSheetState $stateHolder;
    public final SoftwareKeyboardController $onComplete;

    public PurchaseStateCollector(ModalBottomSheetState stateHolder, SoftwareKeyboardController onComplete, Continuation continuation) {
        super(2, continuation);
        this.$stateHolder = stateHolder;
        this.$onComplete = onComplete;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; each new instance shares the same sheet state and
        // keyboard controller.
        return new PurchaseStateCollector(this.$stateHolder, this.$onComplete, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((PurchaseStateCollector) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ModalBottomSheetValue currentValue = this.$stateHolder.getCurrentValue();
        // Only the first declared state value triggers the callback
        if (currentValue.ordinal() == 0) {
            SoftwareKeyboardController onComplete = this.$onComplete;
            if (onComplete != null) {
                onComplete.hide();
            }
        }
        return Unit.INSTANCE;
    }
}

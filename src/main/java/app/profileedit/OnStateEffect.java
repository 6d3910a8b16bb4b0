/*
 * Suspend lambda that checks a bottom sheet state and hides the software keyboard when the sheet's
 * current value is the first enum entry and a keyboard controller was supplied.
 */
package app.profileedit;

import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OnStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Despite its name, this holds the keyboard controller; it may be null, in which case the body
     * does nothing.
     */
    public final SoftwareKeyboardController $onDone;
    public final ModalBottomSheetState $state;

    public OnStateEffect(ModalBottomSheetState panelState, SoftwareKeyboardController keyboardController, Continuation continuation) {
        super(2, continuation);
        this.$state = panelState;
        this.$onDone = keyboardController;
    }

    /**
     * create rebuilds the lambda with the same sheet state and controller, so each run reads the
     * sheet's value at that moment.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new OnStateEffect(this.$state, this.$onDone, continuation);
    }

    public final Object invoke(Object obj, Object continuation) {
        return ((OnStateEffect) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here, before the sheet is checked.
        ResultKt.throwOnFailure(obj);
        // Hide the keyboard once the state reaches its first value
        if (this.$state.getCurrentValue().ordinal() == 0 && this.$onDone != null) {
            ((DelegatingSoftwareKeyboardController) this.$onDone).hide();
        }
        return Unit.INSTANCE;
    }
}

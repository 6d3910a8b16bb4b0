/*
 * One-shot coroutine body that works out whether valuableSize fits the available space and stores
 * the result in the shared ValuableContentComputer state. The available space comes from
 * containerSize, or from a value built from the configuration's screenWidthDp and screenHeightDp
 * while no container is measured. The captured width and height are subtracted from it, and each
 * side is compared with valuableSize. The reads, the comparison and the replacement of the state
 * all run inside a lock on the state object read at the start.
 */
package app.counter;

import android.content.res.Configuration;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScreenSizeUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final Configuration $configuration;
    public final float $height;
    public final MutableState $sizeState;
    public final float $width;

    public ScreenSizeUpdater(MutableState sizeState, Configuration configuration, float width, float height, Continuation continuation) {
        super(2, continuation);
        this.$sizeState = sizeState;
        this.$configuration = configuration;
        this.$width = width;
        this.$height = height;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScreenSizeUpdater(this.$sizeState, this.$configuration, this.$width, this.$height, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ScreenSizeUpdater) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        dh.p_2.b(obj);
        // The lock is taken on the object read here; once setValue stores a copy, a later run
        // locks that new object instead.
        ValuableContentComputer value = (ValuableContentComputer) this.$sizeState.getValue();
        final Configuration configuration = this.$configuration;
        final float width = this.$width;
        final float height = this.$height;
        final MutableState sizeState = this.$sizeState;
        synchronized (value) {
            j3.g_2 containerSize = ((ValuableContentComputer) sizeState.getValue()).containerSize;
            long measured;
            if (containerSize != null) {
                measured = containerSize.a;
            } else {
                // Falls back to the screen size while the container is not measured yet.
                measured = bf.d_2.d(configuration.screenWidthDp, configuration.screenHeightDp);
            }
            // Without valuableSize there is nothing to compare against, so both results are set to
            // NOT_MEASURED.
            j3.g_2 valuableSize = ((ValuableContentComputer) sizeState.getValue()).valuableSize;
            if (valuableSize == null) {
                ValuableContentComputer current = (ValuableContentComputer) sizeState.getValue();
                FitState notMeasured = FitState.NOT_MEASURED;
                sizeState.setValue(ValuableContentComputer.copyWithFits(current, notMeasured, notMeasured));
            } else {
                ValuableContentComputer current = (ValuableContentComputer) sizeState.getValue();
                // First comparison: j3.g_2.a of measured, less the captured width, against
                // j3.g_2.a of valuableSize; 280 against 320 compares below zero and gives NOT_FIT,
                // while equal values, or a NaN on the left, give FITS.
                int widthCompare = Float.compare(j3.g_2.a(measured) - width, j3.g_2.a(valuableSize.a));
                FitState widthFit = widthCompare < 0 ? FitState.NOT_FIT : FitState.FITS;
                if (widthFit == null) {
                    throw new dh.l_2();
                }
                // Same rule through j3.g_2.b, with the captured height subtracted.
                int heightCompare = Float.compare(j3.g_2.b(measured) - height, j3.g_2.b(valuableSize.a));
                FitState heightFit = heightCompare < 0 ? FitState.NOT_FIT : FitState.FITS;
                if (heightFit == null) {
                    throw new dh.l_2();
                }
                // copyWithFits takes the height result as its second argument and the width result
                // as its third.
                sizeState.setValue(ValuableContentComputer.copyWithFits(current, heightFit, widthFit));
            }
        }
        return Unit.INSTANCE;
    }
}

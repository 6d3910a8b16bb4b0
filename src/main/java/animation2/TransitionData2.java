/*
 * Bundles enter and exit specs with a mutable float offset state and an optional FadeConfig. Mask
 * bit 4 forces the offset to 0. Mask bit 8 adds an enabled fade using ValueSelectorLambda;
 * otherwise fade is null.
 */
package animation2;

import androidx.compose.runtime.MutableFloatState;

public final class TransitionData2 {
    public final EnterSpec enter;
    public final ExitSpec exit;
    public final MutableFloatState offset;
    public final FadeConfig fade;

    public TransitionData2(EnterSpec enter, ExitSpec exit, float f, int i) {
        float f2;
        if ((i & 4) != 0) {
            f2 = 0.0f;
        } else {
            f2 = f;
        }
        FadeConfig cVar = (i & 8) != 0 ? new FadeConfig(true, ValueSelectorLambda.INSTANCE) : null;
        this.enter = enter;
        this.exit = exit;
        this.offset = com.bumptech.glide.c_2.e0(f2);
        this.fade = cVar;
    }
}

/*
 * Layout modifier node that animates a child's size across measure passes. A lookahead pass
 * records the incoming constraints and the measured size. The main pass measures with those
 * recorded constraints, takes the lookahead size as its target and drives an AnimatedValue held in
 * sizeAnimation toward it, launching AnimateSizeBlock on the node's coroutine scope whenever the
 * target changes. The reported size is the animation's current value combined with the incoming
 * constraints.
 */
package animation2;

import app.nav.AnimatedValue;
import app.nav.Converters;
import app.nav.DurationMotionSpec;
import androidx.compose.animation.core.AnimationSpec;
import app.navigation2.ComposeHelpers;

import kotlinx.coroutines.BuildersKt;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import units.PackedSize;

public final class AnimatedSizeModifier extends AnimationNode {
    /**
     * Set by a lookahead pass; from then on, main passes measure with the stored constraints
     * instead of their own.
     */
    public boolean hasTarget;
    public AnimationSpec animationSpec;
    public Function2 listener;
    /**
     * While this equals androidx.compose.animation.a_2.a, the main pass falls back to its own
     * measured size as the target.
     */
    public long lookaheadSize;
    public long constraints;
    /**
     * Holds a CardDefaults pairing the AnimatedValue with its start size; it is null until the
     * first main pass.
     */
    public final MutableState sizeAnimation;

    public AnimatedSizeModifier(DurationMotionSpec animationSpec, Function2 function2) {
        this.animationSpec = animationSpec;
        this.listener = function2;
        this.lookaheadSize = androidx.compose.animation.a_2.a;
        this.constraints = com.bumptech.glide.e_2.k(0, 0, 15);
        this.sizeAnimation = ComposeHelpers.createDefaultState(null);
    }

    @Override
    public final void resetAnimation() {
        this.lookaheadSize = androidx.compose.animation.a_2.a;
        this.hasTarget = false;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long j) {
        Placeable placeable;
        if (scope.isLookingAhead()) {
            this.constraints = j;
            this.hasTarget = true;
            placeable = measurable.measure(j);
        } else {
            placeable = measurable.measure(this.hasTarget ? this.constraints : j);
        }
        long packTwoInts = ComposeHelpers.packTwoInts(placeable.width, placeable.height);
        if (scope.isLookingAhead()) {
            this.lookaheadSize = packTwoInts;
        } else {
            // The lookahead size wins as the target whenever one has been recorded.
            if (!PackedSize.equal(this.lookaheadSize, androidx.compose.animation.a_2.a)) {
                packTwoInts = this.lookaheadSize;
            }
            long j2 = packTwoInts;
            MutableState state = this.sizeAnimation;
            CardDefaults animation = (CardDefaults) state.getValue();
            if (animation != null) {
                AnimatedValue animatable = animation.animation;
                // Only a changed target restarts the animation. startSize is taken from the
                // current value, so the new run begins where the old one stands.
                if (!PackedSize.equal(j2, ((PackedSize) animatable.getTargetValue()).packedValue)) {
                    animation.startSize = ((PackedSize) animatable.getCurrentValue()).packedValue;
                    BuildersKt.launch(getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AnimateSizeBlock(animation, j2, this, null));
                }
            } else {
                // On the first main pass the animation starts at its own target, so nothing moves
                // yet.
                AnimatedValue animatable = new AnimatedValue(new PackedSize(j2), Converters.intSize, new PackedSize(ComposeHelpers.packTwoInts(1, 1)), 8);
                animation = new CardDefaults(animatable, j2);
            }
            // The state is written back even when nothing changed, so readers see the same holder.
            state.setValue(animation);
            packTwoInts = com.bumptech.glide.e_2.Y(j, ((PackedSize) animation.animation.getCurrentValue()).packedValue);
        }
        // Width is the high 32 bits of the packed value. For a value packed from (100, 40),
        // shifting right by 32 gives 100, and PackedSize.height gives 40.
        return scope.layout((int) (packTwoInts >> 32), PackedSize.height(packTwoInts), kotlin.collections.MapsKt.emptyMap(), new PlaceableLambda(3, placeable));
    }
}

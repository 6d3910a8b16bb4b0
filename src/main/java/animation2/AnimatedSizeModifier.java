package animation2;

import app.nav.AnimatedValue;
import app.nav.Converters;
import app.nav.DurationMotionSpec;
import app.nav.MotionSpec;
import app.navigation2.ComposeHelpers;

import builders.CoroutineUtilsKt;

import cachesync.MutableValue;
import cachesync.StateValue;

import kotlin.jvm.functions.Function2;

import layout.LayoutChild;
import layout.LayoutResult;
import layout.LayoutScope;
import layout.PlacedItem;

import units.PackedSize;

/**
 * Measures its child with the lookahead constraints and animates the reported size toward the
 * lookahead size.
 */
public final class AnimatedSizeModifier extends AnimationNode {
    public boolean hasTarget;
    public MotionSpec animationSpec;
    public Function2 listener;
    public long lookaheadSize;
    public long constraints;
    public final StateValue sizeAnimation;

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
    public final LayoutResult measure(LayoutScope scope, LayoutChild measurable, long j) {
        PlacedItem placeable;
        // The lookahead pass records its constraints and size. The main pass then measures the
        // child with those recorded constraints.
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
            // Targets the lookahead size once one has been recorded. Otherwise it targets the size
            // just measured.
            if (!PackedSize.equal(this.lookaheadSize, androidx.compose.animation.a_2.a)) {
                packTwoInts = this.lookaheadSize;
            }
            long j2 = packTwoInts;
            MutableValue state = this.sizeAnimation;
            CardDefaults animation = (CardDefaults) state.getValue();
            if (animation != null) {
                AnimatedValue animatable = animation.animation;
                // Starts a new animation only when the target changes. startSize keeps the size at
                // that moment.
                if (!PackedSize.equal(j2, ((PackedSize) animatable.getTargetValue()).packedValue)) {
                    animation.startSize = ((PackedSize) animatable.getCurrentValue()).packedValue;
                    CoroutineUtilsKt.launch(getCoroutineScope(), null, 0, new AnimateSizeBlock(animation, j2, this, null), 3);
                }
            } else {
                // On the first main pass the animation starts at the target size, so nothing
                // animates yet.
                AnimatedValue animatable = new AnimatedValue(new PackedSize(j2), Converters.intSize, new PackedSize(ComposeHelpers.packTwoInts(1, 1)), 8);
                animation = new CardDefaults(animatable, j2);
            }
            state.setValue(animation);
            packTwoInts = com.bumptech.glide.e_2.Y(j, ((PackedSize) animation.animation.getCurrentValue()).packedValue);
        }
        // The width is the upper 32 bits of the packed size.
        return LayoutScope.layout(scope, (int) (packTwoInts >> 32), PackedSize.height(packTwoInts), new PlaceableLambda(3, placeable));
    }
}

/*
 * Float decay spec wrapping a FlingCalculator built from the platform scroll friction and the
 * given density.
 */
package animation2;

import androidx.compose.animation.core.FloatDecayAnimationSpec;

import androidx.compose.ui.unit.Density;

public final class FlingDecayProvider implements FloatDecayAnimationSpec {
    public final FlingCalculator calculator;

    public FlingDecayProvider(Density density) {
        this.calculator = new FlingCalculator(FlingKt.scrollFriction, density);
    }
}

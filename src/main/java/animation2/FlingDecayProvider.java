package animation2;

import app.nav.FloatDecaySpec;

import androidx.compose.ui.unit.Density;

public final class FlingDecayProvider implements FloatDecaySpec {
    public final FlingCalculator calculator;

    /**
     * The calculator uses the platform scroll friction and the given screen density.
     */
    public FlingDecayProvider(Density density) {
        this.calculator = new FlingCalculator(FlingKt.scrollFriction, density);
    }
}

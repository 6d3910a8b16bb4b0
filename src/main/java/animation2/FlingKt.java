/*
 * Remembers a fling decay spec across recompositions. rememberFlingDecay reads the current Density
 * from a composition local. It rebuilds the DecayMotionSpec only when the density value changed or
 * the slot still holds ScreenProvider.phoneExampleState, and otherwise returns the stored spec.
 */
package animation2;

import android.view.ViewConfiguration;

import androidx.compose.ui.platform.k1_2;

import app.analytics2.ScreenProvider;
import app.nav.DecayMotionSpec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.unit.Density;

public abstract class FlingKt {
    /**
     * Read once when the class loads; later changes to the platform value are not picked up.
     */
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final DecayMotionSpec rememberFlingDecay(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object obj;
        composerImpl.startGroup(904445851);
        Density density = (Density) composerImpl.consume(k1_2.e);
        // The key is the boxed density float, so different Density objects with equal density
        // reuse the same spec.
        Float valueOf = Float.valueOf(density.getDensity());
        composerImpl.startGroup(1157296644);
        boolean changed = composerImpl.changed(valueOf);
        Object remembered = composerImpl.rememberedValue();
        if (changed || remembered == ScreenProvider.phoneExampleState) {
            obj = new DecayMotionSpec(new FlingDecayProvider(density));
            composerImpl.updateRememberedValue(obj);
        } else {
            obj = remembered;
        }
        composerImpl.endGroup(false);
        DecayMotionSpec decaySpec = (DecayMotionSpec) obj;
        composerImpl.endGroup(false);
        return decaySpec;
    }
}

/*
 * Compose helper that animates a packed color value toward its target. animateColor remembers a
 * TwoWayConverter keyed on the color's color space, so a converter is only rebuilt when that space
 * changes. It then hands the color, converter and spec to ValueAnimations.animateValue and returns
 * the resulting State.
 */
package animation2;

import app.analytics2.ScreenProvider;
import app.nav.FiniteMotionSpec;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.SpringSpec;
import app.nav.ValueAnimations;
import androidx.compose.animation.core.TwoWayConverter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;

import androidx.compose.ui.graphics.colorspace.ColorSpace;

import androidx.compose.ui.graphics.Color;

import specs.SpecFactory;

public abstract class AnimateColorKt {
    public static final SpringSpec colorDefaultSpring = SpecFactory.createSpring(0.0f, null, 7);

    public static final State animateColor(long j, FiniteMotionSpec animationSpec, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Each startGroup here has a matching endGroup before return; unbalanced groups would
        // corrupt the composition.
        composerImpl.startGroup(-451899108);
        // Mask bits choose defaults. With i = 6, both bit 2 and bit 4 are set, so
        // colorDefaultSpring and the label "ColorAnimation" are used. With bit 4 clear, the label
        // is null.
        AnimationSpec spec = (i & 2) != 0 ? colorDefaultSpring : animationSpec;
        String str = (i & 4) != 0 ? "ColorAnimation" : null;
        ColorSpace colorSpace = Color.colorSpace(j);
        composerImpl.startGroup(1157296644);
        boolean changed = composerImpl.changed(colorSpace);
        Object remembered = composerImpl.rememberedValue();
        // Recomputes when the color space changed or the slot still holds
        // ScreenProvider.phoneExampleState; otherwise the stored converter is reused.
        if (changed || remembered == ScreenProvider.phoneExampleState) {
            remembered = (TwoWayConverter) androidx.activity.d0_2.l.invoke(Color.colorSpace(j));
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.endGroup(false);
        State state = ValueAnimations.animateValue(new Color(j), (TwoWayConverter) remembered, spec, null, str, null, composerImpl, 576, 8);
        composerImpl.endGroup(false);
        return state;
    }
}

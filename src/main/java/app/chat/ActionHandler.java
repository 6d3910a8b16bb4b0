/*
 * Reacts to u0.l_2 interactions. For each u0.b_2 it sets a Boolean through flagSetter, calls
 * resetter.b() and, when a focus handler exists, calls a() on it as an m1_2. Every other
 * interaction is ignored. The constructor chosen fixes $the_id, and that value decides whether the
 * flag becomes false after the reset or true before it. The ok.g_2 entry point a forwards to emit
 * in both cases.
 */
package app.chat;

import androidx.compose.ui.platform.k2_2;
import androidx.compose.ui.platform.m1_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ActionHandler implements ok.g_2 {
    /**
     * Set only by the constructors to 0 or 1; emit treats any value other than 0 the same way as
     * 1.
     */
    public final int $the_id;
    public final z1.e_2 flagSetter;
    public final k2_2 focusHandler;
    public final z1.k_2 resetter;

    // Variant 1: sets the flag before resetting.
    public ActionHandler(z1.e_2 flagSetter, z1.k_2 resetter, k2_2 focusHandler) {
        this.$the_id = 1;
        this.flagSetter = flagSetter;
        this.resetter = resetter;
        this.focusHandler = focusHandler;
    }

    // Variant 0: resets first, then clears the flag.
    public ActionHandler(z1.k_2 resetter, z1.e_2 flagSetter, k2_2 focusHandler) {
        this.$the_id = 0;
        this.resetter = resetter;
        this.flagSetter = flagSetter;
        this.focusHandler = focusHandler;
    }

    @Override
    public final Object a(Object obj, Continuation continuation) {
        switch (this.$the_id) {
            case 0:
                return emit((u0.l_2) obj);
            default:
                return emit((u0.l_2) obj);
        }
    }

    /**
     * Returns Unit for every interaction type, so callers get the same result whether or not
     * anything changed.
     */
    public final Object emit(u0.l_2 interaction) {
        k2_2 focusHandler = this.focusHandler;
        z1.e_2 flagSetter = this.flagSetter;
        z1.k_2 resetter = this.resetter;
        switch (this.$the_id) {
            case 0:
                if (interaction instanceof u0.b_2) {
                    resetter.b();
                    flagSetter.b(Boolean.FALSE);
                    // With a null focus handler only the reset and flag steps run.
                    if (focusHandler != null) {
                        ((m1_2) focusHandler).a();
                    }
                }
                return Unit.INSTANCE;
            default:
                if (interaction instanceof u0.b_2) {
                    flagSetter.b(Boolean.TRUE);
                    resetter.b();
                    if (focusHandler != null) {
                        ((m1_2) focusHandler).a();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

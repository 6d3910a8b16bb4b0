/*
 * Immutable holder of an enabled flag and a two-argument spec function.
 */
package animation2;

import kotlin.jvm.functions.Function2;

public final class FadeConfig {
    public final boolean enabled;
    public final Function2 spec;

    public FadeConfig(boolean z, Function2 function2) {
        this.enabled = z;
        this.spec = function2;
    }
}

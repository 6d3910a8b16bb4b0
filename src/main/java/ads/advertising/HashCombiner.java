package ads.advertising;

import kotlin.jvm.internal.Intrinsics;

/**
 * The non-null checks of constructor parameters, outlined into one call: arguments come as
 * (value, name) pairs, and a null value throws with its parameter's name.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static void requireFields(Object... valuesAndNames) {
        for (int i = 0; i + 1 < valuesAndNames.length; i += 2) {
            Intrinsics.checkNotNullParameter(valuesAndNames[i], (String) valuesAndNames[i + 1]);
        }
    }
}

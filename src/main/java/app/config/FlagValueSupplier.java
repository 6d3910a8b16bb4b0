/*
 * A Dagger factory whose get builds a new flag definition chosen by $the_id. Ids 0 and 2, and any
 * id outside 0 to 2, yield a SimpleFeatureToggle for a fixed key. Id 1 yields a Parameter that
 * pairs a key with a comma-separated default string.
 */
package app.config;

import kotlin.Pair;

public final class FlagValueSupplier implements dagger.internal.Factory<Object> {
    public final int $the_id;
    public final unnamed.AppModule $this_matches;

    public FlagValueSupplier(unnamed.AppModule $this_matches, int $the_id) {
        this.$the_id = $the_id;
        this.$this_matches = $this_matches;
    }

    /**
     * Creates a new object on every call, so repeated get calls on one supplier return distinct
     * instances.
     */
    public final app.cache.mapped.NamedItem createFlagValue() {
        switch (this.$the_id) {
            case 0:
                return new app.features.SimpleFeatureToggle("cards_pay");
            case 1:
                return new app.features.Parameter(new Pair("debug_phone_numbers", "+70000000000,+70000000001"));
            case 2:
                return new app.features.SimpleFeatureToggle("sber_pay");
            // Catches every other id, for example 3 or -1.
            default:
                return new app.features.SimpleFeatureToggle("show_search_onboarding");
        }
    }

    @Override
    public final Object get() {
        switch (this.$the_id) {
            case 0:
                return createFlagValue();
            case 1:
                return createFlagValue();
            case 2:
                return createFlagValue();
            default:
                return createFlagValue();
        }
    }
}

package app.navigation2

import app.onboarding.component.FeatureFactory
import promo.BasketKind

/** Holder of the basket component's source, registered under ComboContract. */
object ComposeHelpers {

    /**
     * Builds the basket feature component from the registered features
     * (app.onboarding.component.FeatureFactory type 5).
     */
    @JvmField
    val cachePool: FeatureFactory = FeatureFactory(5)

    /**
     * The screen a promo banner was shown on, as analytics names it: the server's name of the
     * location ("basket", "profile", "menu", "active_order").
     */
    @JvmStatic
    fun getSourceName(source: BasketKind): String = source.name.lowercase()
}

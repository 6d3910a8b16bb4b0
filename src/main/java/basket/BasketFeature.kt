package basket

import basketwidget.BasketWidget
import features.Feature

/**
 * The basket module's API in the feature registry: the basket bar that screens show at their
 * bottom.
 */
interface BasketFeature : Feature {
    fun basketWidget(): BasketWidget
}

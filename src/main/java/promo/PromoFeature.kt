package promo

import features.Feature

/**
 * The promo module's API in the feature registry; the menu shows its promo sheet only when the
 * module is registered.
 */
interface PromoFeature : Feature

package combo

import features.Feature

/**
 * Feature key of the custom-combo state, looked up in FeatureRegistry when
 * TypeSystemAdapter.createFeatureHolder builds the chat feature holder; it declares nothing beyond
 * Feature.
 */
interface CustomComboState : Feature

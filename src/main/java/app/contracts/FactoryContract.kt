package app.contracts

import features.Feature

/**
 * Feature key of the factory contract, looked up in FeatureRegistry by
 * ScreenProvider.createWalletFeatures before it builds the dishes module; it declares nothing
 * beyond Feature.
 */
interface FactoryContract : Feature

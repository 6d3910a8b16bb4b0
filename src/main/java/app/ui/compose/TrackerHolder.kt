package app.ui.compose

import app.analytics2.ScreenProvider
import app.bridge.CoreBridge
import unnamed.ServiceGraphComponent

/**
 * The payments-opener component that ScreenProvider.createPaymentsOpener builds on a fresh
 * ScreenProvider module from the features registered in FeatureRegistry.
 */
class TrackerHolder(
    val abTesting: ScreenProvider,
    val serviceGraphComponent: ServiceGraphComponent,
    val coreBridge: CoreBridge,
)

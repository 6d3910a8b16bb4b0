package app.blocking

import features.Feature

/** The device-blocking feature, looked up in features.FeatureRegistry. */
interface BlockingFeature : Feature {
    val api: BlockingApi
}

/** Whether the app is blocked on this device. */
interface BlockingApi {
    /** Why the device is blocked, or null while it is not. */
    val blockedState: String?
}

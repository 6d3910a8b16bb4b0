package binding

import features.Feature

/** The device feature (app.device.DeviceInfo is the implementation). */
interface AppBinder : Feature

package app.blocking

/**
 * The device-blocking feature (ServiceModule registers it under BlockingFeature). Nothing in the
 * app blocks a device, so its state stays null: the app is not blocked.
 */
class BlockingComponent : BlockingFeature {

    override val api: BlockingApi = object : BlockingApi {
        override val blockedState: String? = null
    }
}

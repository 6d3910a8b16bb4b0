package listing

/**
 * A listener registration that can be dismissed: `GalvenorDispatchLambda` kind 12 dismisses the
 * [subscription] once and clears both references.
 */
class Listed(var subscription: Subscription?, var listener: Any?) {

    interface Subscription {
        fun dismiss()
    }
}

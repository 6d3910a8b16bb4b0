// Stand-in for the Galvenor push SDK's in-app entry (its R8-renamed `targeting.InAppEntry`); the SDK
// itself is not served by any registry.
package targeting

/** An in-app: its [id] and where it is placed on screen. */
class InAppEntry(val id: String, val placement: Placement) {

    class Placement(val kind: Kind)

    class Kind(val target: Gravity)

    /** TOP dismisses upwards, BOTTOM the other way; CENTER has no swipe animation. */
    enum class Gravity { TOP, BOTTOM, CENTER }
}

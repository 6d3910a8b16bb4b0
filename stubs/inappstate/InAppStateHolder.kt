// Stand-in for the push SDK's in-app state (cloud.galvenor.*, which the app imports as
// inappstate.InAppStateHolder); the SDK itself is not served by any registry.
package inappstate


class InAppStateHolder {

    /** The in-app ids kept per key (SwitchLambda kind 26 reads them). */
    class Cache {
        val idsByKey: MutableMap<String?, Set<String>> = HashMap()
    }

    val cache: Cache = Cache()
}

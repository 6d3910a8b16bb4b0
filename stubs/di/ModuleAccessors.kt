// Stand-in for the Galvenor push SDK's module accessors (its R8-renamed `di.ModuleAccessors`); the SDK
// itself is not served by any registry.
package di

object ModuleAccessors {

    /**
     * Whether the SDK may copy its shareable info to the clipboard when an activity is started five
     * times within ten seconds. The stand-in has no remote settings that could turn it off.
     */
    @JvmField
    val clipboardCopyAllowed: () -> Boolean = { true }
}

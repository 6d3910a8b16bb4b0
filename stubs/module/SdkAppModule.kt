// Stand-in for the Galvenor push SDK's app module, which R8 merged into the app's
// `app.typesystem.TypeSystemAdapter` (its static `appModule`); the SDK itself is not served by any registry.
package module

object SdkAppModule {
    @JvmField
    val contextHolder: AppContextHolder = AppContextHolder()
}

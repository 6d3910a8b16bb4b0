// Stand-in for the Galvenor push SDK's configuration builder (cloud.galvenor.*), which the app
// imports as sdk.ConfigurationBuilder; the SDK itself is not served by any registry.
package sdk

import android.content.Context

/**
 * Collects the host app's settings for the SDK; GalvenorConfiguration takes its values.
 */
class ConfigurationBuilder(val context: Context) {

    var isLogging: Boolean = true

    var packageName: String = ""

    var versionName: String = ""

    var versionCode: String = ""

    /** The SDK's API domain and the app's endpoint there. */
    var domain: String = ""

    var endpointId: String = ""

    /** Whether the SDK creates a customer on first start. */
    var shouldCreateCustomer: Boolean = true
}

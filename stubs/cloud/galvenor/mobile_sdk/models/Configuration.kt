// Stand-in for the push SDK's stored configuration (cloud.galvenor.mobile_sdk.models.Configuration);
// the SDK itself is not served by any registry.
package cloud.galvenor.mobile_sdk.models

/** The one row of galvenor_configuration_table (its columns, as the app's schema delegate creates them). */
data class Configuration(
    val configurationId: Long,
    val previousInstallationId: String,
    val previousDeviceUUID: String,
    val endpointId: String,
    val domain: String,
    val packageName: String,
    val versionName: String,
    val versionCode: String,
    val subscribeCustomerIfCreated: Boolean,
    val shouldCreateCustomer: Boolean,
)

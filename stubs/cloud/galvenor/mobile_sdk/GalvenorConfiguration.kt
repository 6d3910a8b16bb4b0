// Stand-in for the Galvenor push SDK's configuration (cloud.galvenor.mobile_sdk.GalvenorConfiguration);
// the SDK itself is not served by any registry.
package cloud.galvenor.mobile_sdk

import sdk.ConfigurationBuilder

/**
 * The settings the SDK is initialised with, fixed from the builder's values at creation.
 */
class GalvenorConfiguration(builder: ConfigurationBuilder) {

    val isLogging: Boolean = builder.isLogging

    val packageName: String = builder.packageName

    val versionName: String = builder.versionName

    val versionCode: String = builder.versionCode

    val domain: String = builder.domain

    val endpointId: String = builder.endpointId

    val shouldCreateCustomer: Boolean = builder.shouldCreateCustomer
}

// Stand-in for the Galvenor push SDK's service (its R8-renamed `service.SdkService`); the SDK itself is
// not served by any registry.
package service

import android.content.Context

/** No caller uses its members yet; the SDK's module only provides it. */
class SdkService(val context: Context)

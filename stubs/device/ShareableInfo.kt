// Stand-in for the Galvenor push SDK's shareable debug info (its R8-renamed `device.ShareableInfo`);
// the SDK itself is not served by any registry.
package device

import preferences.SdkPreferences

object ShareableInfo {

    /** What the SDK copies to the clipboard: the host app name it stored, or "" when none is. */
    fun text(): String = SdkPreferences.hostAppName
}

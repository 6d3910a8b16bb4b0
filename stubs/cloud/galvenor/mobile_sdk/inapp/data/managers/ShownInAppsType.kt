// Stand-in for the push SDK's type token of the shown in-apps set (the anonymous
// cloud.galvenor.mobile_sdk.inapp.data.managers.InAppSerializationManagerImpl$serializeToShownInAppsString$1$1);
// the SDK itself is not served by any registry.
package cloud.galvenor.mobile_sdk.inapp.data.managers

import com.google.gson.reflect.TypeToken

/** The Gson type of the set of shown in-app ids. */
class `InAppSerializationManagerImpl$serializeToShownInAppsString$1$1` : TypeToken<Set<String>>()

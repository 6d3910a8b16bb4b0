// Stand-in for the push SDK's type token of a push's actions (the anonymous
// cloud.galvenor.galvenor_firebase.FirebaseRemoteMessageTransformer$transform$1$pushActionsType$1);
// the SDK itself is not served by any registry.
package cloud.galvenor.galvenor_firebase

import com.google.gson.reflect.TypeToken

/** The Gson type of a push's action list: each action as its JSON fields. */
class `FirebaseRemoteMessageTransformer$transform$1$pushActionsType$1` : TypeToken<List<Map<String, String>>>()

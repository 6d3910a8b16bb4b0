// Stand-in for the Galvenor push SDK's Gson holder (its R8-renamed `json.JsonHolder`); the SDK itself is
// not served by any registry.
package json

import com.google.gson.Gson

class JsonHolder(val gson: Gson)

// Stand-in for one of the Galvenor push SDK's repositories (its R8-renamed `repository.PrimaryRepository`);
// the SDK itself is not served by any registry.
package repository

import com.google.gson.Gson

/** No caller uses its members yet; the SDK's module only provides it. */
class PrimaryRepository(val gson: Gson)

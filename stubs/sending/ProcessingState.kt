// Stand-in for the Galvenor push SDK's send state (its R8-renamed `sending.ProcessingState`); the SDK
// itself is not served by any registry.
package sending

import android.content.Context

/** What a send needs: the application [context] the sender is scheduled with. */
class ProcessingState(val context: Context)

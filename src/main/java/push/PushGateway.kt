package push

import android.content.Context
import app.analytics2.PushModule
import app.model5.ApiModel

/**
 * The push feature's component, registered under [PushApi]: built from its two modules, the
 * network component and the application context. Callers only look it up; it exposes nothing more.
 */
class PushGateway(
    val pushModule: PushModule,
    val secondPushModule: PushModule,
    val apiModel: ApiModel,
    val context: Context,
) : PushApi

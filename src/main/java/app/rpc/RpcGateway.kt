package app.rpc

import app.contracts.FeatureHolder
import app.rpcoptions.CallOptions
import startup.PushPermissionManager

/**
 * The client side of the app's calls to the server over the push SDK's event channel (the
 * channel app.storage.ProfileDataInteractor's logout sends "Client.Logout" on).
 */
object RpcGateway {

    /** A client over the event channel of the current feature graph. */
    val client: RpcClient
        get() = RpcClient(FeatureHolder.tordeLixQuestion)
}

class RpcClient(private val channel: PushPermissionManager) {

    /** A call of [method] with the parameters of [options]; nothing is sent until it is executed. */
    fun request(method: String, options: CallOptions): RpcCall = RpcCall(channel, method, options)
}

class RpcCall(
    private val channel: PushPermissionManager,
    private val method: String,
    private val options: CallOptions,
) {

    /** Sends the call and suspends until it has been handed to the SDK. */
    suspend fun execute() {
        channel.sendEvent(method) { params -> params.putAll(options.params) }.join()
    }
}

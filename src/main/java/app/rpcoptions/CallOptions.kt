package app.rpcoptions

/**
 * The parameters a call of [app.rpc.RpcGateway] sends with its method name.
 */
class CallOptions(val params: Map<String, Any?>) {
    companion object {
        /** Client.Logout: sent with no parameters. */
        @JvmField
        val LOGOUT = CallOptions(emptyMap())
    }
}

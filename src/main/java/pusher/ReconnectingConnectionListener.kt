package pusher

import com.pusher.client.Pusher
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange

// Reconnects whenever the connection drops, then forwards every event to the delegate.
class ReconnectingConnectionListener(private val pusher: Pusher) : ConnectionEventListener {

    private val delegate: ConnectionEventListener = PusherConnectionListener()

    // Every DISCONNECTED follows DISCONNECTING; DISCONNECTING from CONNECTING means the client gave
    // up reconnecting, from CONNECTED a requested disconnect (or a close the server forbids to retry).
    private var gaveUp = false

    override fun onConnectionStateChange(change: ConnectionStateChange?) {
        if (change?.currentState == ConnectionState.DISCONNECTING) gaveUp = change.previousState == ConnectionState.CONNECTING
        // A change into DISCONNECTED triggers connect() only after the client gave up reconnecting,
        // not after a requested disconnect. The delegate still receives the change afterwards.
        if (change?.currentState == ConnectionState.DISCONNECTED && gaveUp) {
            pusher.connect()
        }
        delegate.onConnectionStateChange(change)
    }

    /**
     * Errors are only forwarded and never trigger a reconnect.
     */
    override fun onError(message: String?, code: String?, e: Exception?) {
        delegate.onError(message, code, e)
    }
}

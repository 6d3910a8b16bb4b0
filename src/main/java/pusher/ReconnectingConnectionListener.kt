package pusher

import com.pusher.client.Pusher
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange

// Reconnects whenever the connection drops, then forwards every event to the delegate.
class ReconnectingConnectionListener(private val pusher: Pusher) : ConnectionEventListener {

    private val delegate: ConnectionEventListener = PusherConnectionListener()

    override fun onConnectionStateChange(change: ConnectionStateChange?) {
        // Any change into DISCONNECTED triggers connect(). The delegate still receives the change
        // afterwards.
        if (change?.currentState == ConnectionState.DISCONNECTED) {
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

/*
 * Connection listener for the Pusher client that ignores every state change and error, for callers
 * that must supply a listener but need no reaction.
 */
package pusher;

import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionStateChange;

public final class PusherConnectionListener implements ConnectionEventListener {
    @Override
    public final void onConnectionStateChange(final ConnectionStateChange connectionStateChange) {
    }

    @Override
    public final void onError(final String message, final String code, final Exception exc) {
    }
}

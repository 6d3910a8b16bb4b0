/*
 * Presence-channel listener that forwards the data string of each received Pusher event into a
 * coroutine SendChannel. Events with no data are dropped. The subscription, authentication and
 * member callbacks do nothing, and errors go to the interface's default handling.
 */
package pusher;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;

import com.pusher.client.channel.PresenceChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;
import com.pusher.client.channel.User;

import java.util.Set;

public final class PusherPresenceListener implements PresenceChannelEventListener {
    /**
     * Downstream readers of this channel receive only non-null event data strings.
     */
    public final SendChannel<Object> handler;

    public PusherPresenceListener(final SendChannel<Object> channelConfig) {
        handler = channelConfig;
    }

    @Override
    public final void onAuthenticationFailure(final String channelName, final Exception e) {

    }

    @Override
    public final void onError(final String message, final Exception e) {
        // Delegates to the interface's default onError, so error handling follows the Pusher
        // client's default for this listener.
        PresenceChannelEventListener.super.onError(message, e);
    }

    @Override
    public final void onEvent(final PusherEvent event) {
        // A null event or null data is skipped, so nothing null ever reaches the channel.
        if (event != null) {
            final String data = event.getData();
            if (data != null) {
                // The channel has no capacity limit, so trySendBlocking queues the event at once;
                // a closed channel drops it.
                ChannelsKt.trySendBlocking(handler, data);
            }
        }
    }

    @Override
    public final void onSubscriptionSucceeded(final String channelName) {

    }

    @Override
    public final void userSubscribed(final String channelName, final User user) {

    }

    @Override
    public final void userUnsubscribed(final String channelName, final User user) {

    }

    @Override
    public final void onUsersInformationReceived(String channelNames, Set<User> users) {

    }
}

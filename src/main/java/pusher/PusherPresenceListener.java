package pusher;

import channels.ChannelConfig;
import channels.ChannelEvents;
import channels.ChannelHandler;
import channels.ChannelTask;

import com.pusher.client.channel.PresenceChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;
import com.pusher.client.channel.User;

import java.util.Set;

/**
 * Only channel events are acted on. Authentication, subscription and presence callbacks do
 * nothing.
 */
public final class PusherPresenceListener implements PresenceChannelEventListener {
    public final ChannelHandler handler;

    public PusherPresenceListener(final ChannelConfig channelConfig) {
        handler = channelConfig;
    }

    @Override
    public final void onAuthenticationFailure(final String channelName, final Exception e) {

    }

    @Override
    public final void onError(final String message, final Exception e) {
        // Errors go to the interface's default onError handling.
        SubscriptionEventListener.super.onError(message, e);
    }

    @Override
    public final void onEvent(final PusherEvent event) {
        // Events that are null or carry no data are dropped and never reach the handler.
        if (event != null) {
            final String data = event.getData();
            if (data != null) {
                handler.handle(data);
                final ChannelTask task = ChannelEvents.task;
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

package app.factory2

import javax.inject.Provider

/**
 * The chat messaging feature's component: the providers of the message sender, of the container
 * of messages sent later and of the unread-messages interactor, as the app's wiring builds them.
 * Each provider's scoping is up to that wiring.
 */
class MessagingComponentImpl(
    @JvmField val innerMessageInterceptorProvider: Provider<*>,
    @JvmField val delayedMessagesContainerProvider: Provider<*>,
    @JvmField val unreadMessagesInteractorProvider: Provider<*>,
) : MessagingDependencies

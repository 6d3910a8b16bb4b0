package push

import auth.AuthStore
import initializers.AppInitializer as PushController
import push.messaging.GalvenorInitializer

class PushAuthCoordinator(
    pushController: GalvenorInitializer,
    private val authStore: AuthStore,
) {
    /**
     * The GalvenorInitializer argument is kept only through its PushController type.
     */
    private val pushController: PushController = pushController
}

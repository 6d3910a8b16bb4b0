package push

import auth.AuthStore
import initializers.AppInitializer as PushController
import push.messaging.GalvenorInitializer

class PushAuthCoordinator(
    pushController: GalvenorInitializer,
    val authStore: AuthStore,
) {
    /**
     * The GalvenorInitializer argument is kept only through its PushController type.
     */
    val pushController: PushController = pushController
}

package push

import auth.AuthStore
import initializers.AppInitializer
import push.messaging.GalvenorInitializer

class PushAuthCoordinator(
    pushController: GalvenorInitializer,
    val authStore: AuthStore,
) {
    /**
     * The GalvenorInitializer argument is kept only through its AppInitializer type.
     */
    val pushController: AppInitializer = pushController
}

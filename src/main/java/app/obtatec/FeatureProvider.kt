/*
 * Builds one of three objects on each get() call, chosen by the kind fixed at construction. The
 * three providers are untyped, so what each one must supply depends on kind, and a mismatch throws
 * ClassCastException only when get() runs. Each call asks the providers again and constructs a new
 * instance.
 */
package app.obtatec

import android.content.Context

import auth.AuthStore
import scope.CoroutineDispatchers
import app.storage.PreferenceStorage as FeedLocalStorage
import prefs.PrefNamesHolder
import app.flow.shared.EventsInteractor
import javax.inject.Provider as InstanceProvider
import loyalty.BasketInteractor
import app.core.AppServices
import payment.sec3d.Sec3dWrapperViewModel
import app.storage.ProfileDataInteractor
import startup.LaunchRepository
import app.typesystem.TypeSystemAdapter

import internal.provider.ProviderBase

import orders.PresenceManager

class FeatureProvider(
        val source: Any,
        val eventsProvider: InstanceProvider<*>,
        val authProvider: InstanceProvider<*>,
        val dispatchersProvider: InstanceProvider<*>,
        val kind: Int
) : ProviderBase {

    // kind selects which binding get() creates.
    override fun get(): Any = when (kind) {
        // Kind 0 reads events, auth and dispatchers from the providers in declaration order, then
        // passes dispatchers first.
        0 -> {
            source as LaunchRepository
            val eventsInteractor = eventsProvider.get() as EventsInteractor
            val authStore = authProvider.get() as AuthStore
            val dispatchers = dispatchersProvider.get() as CoroutineDispatchers
            PresenceManager(dispatchers, eventsInteractor, authStore)
        }
        // Kind 1 ignores dispatchersProvider and expects basket and profile interactors from the
        // first two providers.
        1 -> {
            source as AppServices
            val basketInteractor = eventsProvider.get() as BasketInteractor
            val profileDataInteractor = authProvider.get() as ProfileDataInteractor
            Sec3dWrapperViewModel(basketInteractor, profileDataInteractor)
        }
        2 -> {
            source as TypeSystemAdapter
            val dispatchers = eventsProvider.get() as CoroutineDispatchers
            val context = authProvider.get() as Context
            val prefNamesHolder = dispatchersProvider.get() as PrefNamesHolder
            // The storage gets the app-wide context, not whatever Context the provider supplied,
            // for example an Activity.
            val applicationContext = context.applicationContext
            FeedLocalStorage(dispatchers, applicationContext, prefNamesHolder)
        }
        else -> {
            // Any kind other than 0, 1 or 2 also builds PresenceManager, but reads dispatchers
            // from authProvider and AuthStore from dispatchersProvider, the reverse of kind 0.
            source as LaunchRepository
            val eventsInteractor = eventsProvider.get() as EventsInteractor
            val dispatchers = authProvider.get() as CoroutineDispatchers
            val authStore = dispatchersProvider.get() as AuthStore
            PresenceManager(dispatchers, eventsInteractor, authStore)
        }
    }
}

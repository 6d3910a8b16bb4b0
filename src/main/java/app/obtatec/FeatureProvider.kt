package app.obtatec

import android.content.Context

import auth.AuthStore
import scope.CoroutineDispatchers
import app.feed.pusher.FeedPusherManager
import app.feed.storage.FeedLocalStorage
import prefs.PrefNamesHolder
import app.flow.shared.EventsInteractor
import app.inject.InstanceProvider
import errors.RetryPolicy
import payment.card.PaymentOption
import app.core.AppServices
import app.payment.email.SentToEmailViewModel
import payment.sec3d.Sec3dViewModel
import app.platform.AlignmentCompanion
import app.typesystem.TypeSystemAdapter

import internal.provider.ProviderBase

import pusher.PusherPresenceClient

class FeatureProvider(
        val source: Any,
        val eventsProvider: InstanceProvider,
        val authProvider: InstanceProvider,
        val dispatchersProvider: InstanceProvider,
        val kind: Int
) : ProviderBase {

    // kind selects which binding get() creates.
    override fun get(): Any = when (kind) {
        // The bare source casts only check the type and throw ClassCastException on a mismatch;
        // the value itself is never used.
        0 -> {
            source as AlignmentCompanion
            // The three providers carry different types for each kind, so each one's meaning
            // depends on kind.
            val eventsInteractor = eventsProvider.get() as EventsInteractor
            val authStore = authProvider.get() as AuthStore
            val dispatchers = dispatchersProvider.get() as CoroutineDispatchers
            PusherPresenceClient(dispatchers, eventsInteractor, authStore)
        }
        1 -> {
            source as AppServices
            val payParams = eventsProvider.get() as PaymentOption
            val saveCardTokenUseCase = authProvider.get() as Sec3dViewModel
            val errorSender = dispatchersProvider.get() as RetryPolicy
            SentToEmailViewModel(payParams, saveCardTokenUseCase, errorSender)
        }
        2 -> {
            source as TypeSystemAdapter
            val dispatchers = eventsProvider.get() as CoroutineDispatchers
            val context = authProvider.get() as Context
            val prefNamesHolder = dispatchersProvider.get() as PrefNamesHolder
            // The application context is passed instead of the given one, so the storage never
            // keeps a shorter-lived context alive.
            val applicationContext = context.applicationContext
            FeedLocalStorage(dispatchers, applicationContext, prefNamesHolder)
        }
        else -> {
            // Here authProvider supplies the dispatchers and dispatchersProvider supplies the
            // AuthStore, the reverse of kind 0.
            source as AlignmentCompanion
            val eventsInteractor = eventsProvider.get() as EventsInteractor
            val dispatchers = authProvider.get() as CoroutineDispatchers
            val authStore = dispatchersProvider.get() as AuthStore
            FeedPusherManager(dispatchers, eventsInteractor, authStore)
        }
    }
}

/*
 * Supplies presence clients for onboarding by treating its ApiModel as an AppComponent and reading
 * that component's auth store and URL interactor.
 */
package app.onboarding.dependencies

import pusher.PusherPresenceClient
import dagger.internal.Preconditions as ComponentChecks
import di2.AppComponent
import app.model5.ApiModel
import app.serialization.NetworkPrefs as UrlInteractor

class AuthDependencies(val feature: ApiModel) : OnBoardingDependencies {
    /**
     * Each call builds a new PusherPresenceClient from the component's current auth store.
     */
    fun createInteractor(): PusherPresenceClient {
        // Hard cast: throws ClassCastException if the ApiModel is not an AppComponent.
        val component = feature as AppComponent
        val authStore = component.authStore()
        // Fails with NullPointerException before construction if the store is null.
        ComponentChecks.checkNotNull(authStore)
        val urlInteractor = component.urlInteractorProvider.get() as UrlInteractor
        ComponentChecks.checkNotNull(urlInteractor)
        return PusherPresenceClient(authStore, urlInteractor)
    }
}

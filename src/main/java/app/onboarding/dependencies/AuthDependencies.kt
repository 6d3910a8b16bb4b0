package app.onboarding.dependencies

import pusher.PusherPresenceClient as AuthInteractor
import dagger.internal.Preconditions as ComponentChecks
import di2.AppComponent
import app.model5.ApiModel
import app.serialization.NetworkPrefs as UrlInteractor

class AuthDependencies(val feature: ApiModel) : OnBoardingDependencies {
    /**
     * Each call builds a new AuthInteractor from the component's current auth store.
     */
    fun createInteractor(): AuthInteractor {
        // Unchecked cast, so it throws ClassCastException when the given ApiModel is not also an
        // AppComponent.
        val component = feature as AppComponent
        val authStore = component.authStore()
        ComponentChecks.checkNotNull(authStore)
        val urlInteractor = component.urlInteractorProvider.get() as UrlInteractor
        ComponentChecks.checkNotNull(urlInteractor)
        return AuthInteractor(authStore, urlInteractor)
    }
}

package app.onboarding.dependencies

import app.authflow.AuthInteractor
import app.checks.ComponentChecks
import di2.AppComponent
import app.model5.ApiModel
import app.url.UrlInteractor

class AuthDependencies(val feature: ApiModel) : OnBoardingDependencies {
    /**
     * Each call builds a new AuthInteractor from the component's current auth store.
     */
    fun createInteractor(): AuthInteractor {
        // Unchecked cast, so it throws ClassCastException when the given ApiModel is not also an
        // AppComponent.
        val component = feature as AppComponent
        val authStore = component.authStore()
        ComponentChecks.ensureNotNull(authStore)
        val urlInteractor = component.urlInteractorProvider.get() as UrlInteractor
        ComponentChecks.ensureNotNull(urlInteractor)
        return AuthInteractor(authStore, urlInteractor)
    }
}

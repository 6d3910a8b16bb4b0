package app.state

import javax.inject.Provider

/**
 * The main-screen feature's component: the provider of the holder of the screen shown in the
 * navigation bar ([flow.MainScreenStateProviderImpl]).
 */
class MainScreenComponentImpl(
    @JvmField val mainScreenStateProviderImplProvider: Provider<*>,
) : MainScreenDependencies

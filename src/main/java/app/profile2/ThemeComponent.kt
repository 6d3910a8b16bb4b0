package app.profile2

import app.theme.ui.ThemeViewModel
import javax.inject.Provider

/**
 * Component of the theme feature: hands out the theme state holder. Each call reads the provider
 * again, so scoping is up to the provider the graph passes in.
 */
class ThemeComponent(
    @JvmField val themeInteractorProvider: Provider<*>,
) : ThemeApi {

    fun themeInteractor(): ThemeViewModel = themeInteractorProvider.get() as ThemeViewModel
}

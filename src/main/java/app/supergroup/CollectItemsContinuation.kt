/*
 * On each settings emission, re-applies the menu caching, bonus and recommendation settings. It
 * then either handles TordeLix or updates recommendations and runs the menu toggler.
 */
package app.supergroup

private suspend fun SuperGroupViewModel.collectItems() {
    remoteSettings.settingsFlow().collect { settings ->
        val isMenuCaching = getAppSetting<Boolean>(LocalSettingsKey.MENU_CACHING, true)
        // Caching is on only when the local setting (default true) and the remote flag both allow
        // it.
        menuInteractor.setMenuCaching(isMenuCaching && settings.enableLocalMenuCaching)
        // Only an exact true result allows bonuses.
        val allowBonuses = getAppSetting<Boolean>(Kitten.DEFAULT.basePreferences, "allowBonuses", true) == true
        filterInteractor.setAllowBonuses(allowBonuses)
        if (settings.isTordeLixEnabled) {
            handleTordeLix()
        } else {
            filterInteractor.setRecommendationEnabled(settings.isRecommendationEnabled)
            getMenuTogglerUseCase().run()
        }
    }
}

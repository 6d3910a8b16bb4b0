package startup

/** Where the app starts: the first route and whether it is the onboarding. */
data class StartDestination(val route: String, val onboarding: Boolean)

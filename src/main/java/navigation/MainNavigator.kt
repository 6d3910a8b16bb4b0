package navigation

import androidx.navigation.NavHostController

/**
 * The main activity's handle on its navigation graph. MainScreen hands the activity a navigator
 * holding its nav controller while the graph is shown and clears it when the graph leaves, so code
 * outside the composition (the back-press callback) reads the current destination through it;
 * null while no graph is shown.
 */
class MainNavigator {

    @Volatile
    var navController: NavHostController? = null
}

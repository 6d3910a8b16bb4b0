package app

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import startup.StartDestination

/** The activity's navigation host: the bottom-sheet layout around the nav host. */
object AppNavigation {
    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
    @Composable
    fun Host(
        navController: NavHostController,
        sheetNavigator: BottomSheetNavigator,
        startRoute: String,
        actions: ActivityActions,
        startDestination: StartDestination,
        callbacks: ActivityCallbacks,
        sheetState: ModalBottomSheetState,
    ) {
        ModalBottomSheetLayout(sheetNavigator) {
            NavHost(navController, startRoute) {
                composable(startRoute) { }
            }
        }
    }
}

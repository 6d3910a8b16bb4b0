/*
 * Performs one navigation from the route held in shared state: "back" pops the back stack, any
 * other non-null text is navigated to, and null does nothing.
 */
package app.navigation2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

class ValueNavigationCollector(
    private val navController: NavHostController,
    private val valueField: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val route = valueField.value
        if (route != null) {
            if (route == "back") {
                navController.popBackStack()
            } else {
                navController.navigate(valueField.value!!)
            }
        }
    }
}

/*
 * No-argument action chosen by kind. A kind of 0 pops the back stack, and any other value
 * navigates to the address list route with its source key set to "profile".
 */
package app.bonus.flow

import androidx.navigation.NavHostController
import app.navigation2.AddressListRoute

class NavigationActionLambda(
    private val navigator: NavHostController,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> navigator.popBackStack()
            else -> navigator.navigate(
                AddressListRoute.createRoute(AddressListRoute.SOURCE_KEY to "profile")
            )
        }
    }
}

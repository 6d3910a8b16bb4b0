/*
 * Turns a kind code into one navigation step on a NavHostController, so a single class can back
 * many no-argument handlers. invoke simply calls runAction. runAction pops the back stack,
 * navigates to a string or built route, or opens the menu. Many kinds share the same step, and any
 * kind not listed goes to profile_edit.
 */
package androidx.navigation.compose

import androidx.navigation.NavHostController
import app.navigation2.AddressListRoute
import navigation.MenuHelpers
import app.navigation2.MenuRoute
import app.navigation2.NewCardRoute
import payment.models.PaymentSourceDefault
import registration.RegistrationNavOptions
import kotlin.jvm.internal.Lambda

class ScreenTracker(@JvmField val manager: NavHostController, @JvmField val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        runAction()
    }

    fun runAction() {
        val manager = manager
        // Kinds 0, 4, 5, 6, 10, 11, 13, 14, 18, 26 and 27 all do a plain popBackStack; when
        // nothing can be popped, it returns false and the screen stays as it is.
        when (kind) {
            0 -> {
                manager.popBackStack()
            }
            1 -> {
                manager.navigate("refused_notice_screen")
            }
            2 -> {
                // Kinds 2, 16, 19 and 22 all open registration and differ only in the nav options
                // object they pass.
                manager.navigate("registration", RegistrationNavOptions.first)
            }
            3 -> {
                manager.navigate("bucket")
            }
            4 -> {
                manager.popBackStack()
            }
            5 -> {
                manager.popBackStack()
            }
            6 -> {
                manager.popBackStack()
            }
            7 -> {
                manager.navigate(
                    AddressListRoute.instance.createRoute(AddressListRoute.addressesListSource to "basket")
                )
            }
            8 -> {
                manager.navigate(
                    NewCardRoute.instance.createRoute(
                        NewCardRoute.nextNavigation to null,
                        NewCardRoute.paymentSourceType to PaymentSourceDefault
                    )
                )
            }
            9 -> {
                MenuHelpers.openMenu(manager)
            }
            10 -> {
                manager.popBackStack()
            }
            11 -> {
                manager.popBackStack()
            }
            12 -> {
                manager.navigate("negative_feedback_screen")
            }
            13 -> {
                manager.popBackStack()
            }
            14 -> {
                manager.popBackStack()
            }
            15 -> {
                // Pops down to the menu route but keeps the menu itself, since inclusive is false;
                // if that route is not in the back stack, nothing is popped.
                manager.popBackStack(MenuRoute.instance.route(), false)
            }
            16 -> {
                manager.navigate("registration", RegistrationNavOptions.second)
            }
            17 -> {
                manager.navigate("bucket")
            }
            18 -> {
                manager.popBackStack()
            }
            19 -> {
                manager.navigate("registration", RegistrationNavOptions.third)
            }
            20 -> {
                manager.navigate("bucket")
            }
            21 -> {
                MenuHelpers.openMenu(manager)
            }
            22 -> {
                manager.navigate("registration", RegistrationNavOptions.fourth)
            }
            23 -> {
                manager.navigate("bucket")
            }
            24 -> {
                MenuHelpers.openMenu(manager)
            }
            25 -> {
                // Order matters: popping to the menu first puts chat directly above it, so Back
                // from chat returns to the menu. If the menu is absent, chat is pushed onto the
                // current stack.
                manager.popBackStack(MenuRoute.instance.route(), false)
                manager.navigate("chat")
            }
            26 -> {
                manager.popBackStack()
            }
            27 -> {
                manager.popBackStack()
            }
            else -> {
                manager.navigate("profile_edit")
            }
        }
    }
}

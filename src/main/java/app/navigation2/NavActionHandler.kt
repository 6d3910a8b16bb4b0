/*
 * Turns a two-argument callback into a navigation call, with the destination and argument types
 * chosen by a case index fixed at construction. invoke casts the untyped arguments for the case
 * and hands them to dispatchStringPair or dispatchIdWithFlag, which check the same index again to
 * pick the route. Cases 8 and above are handled inline. Each navigate call gets a route built from
 * key and value pairs plus null as its second argument.
 */
package app.navigation2

import payment.card.CardPayParams
import payment.card.WalletOption
import payment.models.Sec3dData
import app.dishes.models.DishOpenParams
import kotlin.jvm.internal.Lambda
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.menuitems.SearchOpenParams

/**
 * Routes navigation actions selected by [caseIndex].
 */
class NavActionHandler(
    private val navigator: NavHostController,
    private val caseIndex: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override operator fun invoke(p1: Any?, p2: Any?) {
        // Arguments of the wrong type for the case throw ClassCastException before any navigation
        // happens.
        when (caseIndex) {
            0 -> dispatchStringPair(p1 as String, p2 as String)
            1 -> dispatchIdWithFlag(p1 as String, p2 as Boolean)
            // Of these, cases 2, 3 and 6 open search and case 7 reaches the else branch of
            // dispatchStringPair.
            2, 3, 6, 7 -> dispatchStringPair(p1 as String, p2 as String)
            // Case 4 goes to TipsRoute and case 5 goes to NewTipsRoute.
            4, 5 -> dispatchIdWithFlag(p1 as String, p2 as Boolean)
            8 -> {
                val payParams = p1 as WalletOption
                val data = p2 as Sec3dData
                // The wallet option is cast again to CardPayParams before it is written, so an
                // option of another type throws here.
                navigator.navigate(
                    Sec3dRoute.INSTANCE.withParams(
                        Sec3dRoute.sec3dPayParams.key to Sec3dRoute.sec3dPayParams.writer(payParams as CardPayParams),
                        Sec3dRoute.sec3dData.key to Sec3dRoute.sec3dData.writer(data),
                    ),
                    null,
                )
            }
            else -> {
                // Any index above 8 or below 0 only checks the argument types and then pops one
                // back stack entry; a mismatched argument still throws.
                p1 as WalletOption
                p2 as String
                navigator.popBackStack()
            }
        }
    }

    private fun dispatchStringPair(first: String, second: String) {
        when (caseIndex) {
            0 -> {
                // The second argument becomes the dish id and the first becomes the root.
                val neverSet = DishOpenParams(dishId = second, root = first)
                navigator.navigate(
                    DishesScreenRoute.INSTANCE.withParams(DishesScreenRoute.dishScreenParams.key to DishesScreenRoute.dishScreenParams.writer(neverSet)),
                    null,
                )
            }
            // Cases 2, 3 and 6 build the same search parameters from the same arguments.
            2, 3 -> {
                val searchOpenParams = SearchOpenParams(root = first, superGroupTitle = second)
                navigator.navigate(SearchRoute.INSTANCE.withParams(SearchRoute.searchScreenParams.key to SearchRoute.searchScreenParams.writer(searchOpenParams)), null)
            }
            6 -> {
                val searchOpenParams = SearchOpenParams(root = first, superGroupTitle = second)
                navigator.navigate(SearchRoute.INSTANCE.withParams(SearchRoute.searchScreenParams.key to SearchRoute.searchScreenParams.writer(searchOpenParams)), null)
            }
            else -> {
                // Only case 7 gets here, because invoke sends just cases 0, 2, 3, 6 and 7 to this
                // method.
                navigator.navigate(
                    NewUserStoriesRoute.INSTANCE.withParams(
                        NewUserStoriesRoute.storySourceUrl.key to NewUserStoriesRoute.storySourceUrl.writer(first),
                        NewUserStoriesRoute.storySourceTitle.key to NewUserStoriesRoute.storySourceTitle.writer(second),
                    ),
                    null,
                )
            }
        }
    }

    private fun dispatchIdWithFlag(first: String, second: Boolean) {
        when (caseIndex) {
            // Cases 1 and 4 go to TipsRoute; case 5 falls through to NewTipsRoute.
            1, 4 -> {
                // Unlike the other routes, the order id and flag are put in as raw values with no
                // writer.
                navigator.navigate(
                    TipsRoute.INSTANCE.withParams(
                        TipsRoute.tipsOrderId.key to first,
                        TipsRoute.showDishRate.key to second,
                    ),
                    null,
                )
            }
            else -> {
                navigator.navigate(
                    NewTipsRoute.INSTANCE.withParams(
                        NewTipsRoute.tipsOrderId.key to first,
                        NewTipsRoute.showDishRate.key to second,
                    ),
                    null,
                )
            }
        }
    }
}

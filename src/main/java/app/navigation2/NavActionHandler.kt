package app.navigation2

import payment.card.CardPayParams
import app.payment.card.PayParams
import payment.models.Sec3dData
import app.dishes.models.DishOpenParams
import flows.NoOpBuilders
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
    /**
     * The expected types of p1 and p2 depend on caseIndex; a mismatched pair throws
     * ClassCastException at the cast.
     */
    override operator fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> dispatchStringPair(p1 as String, p2 as String)
            1 -> dispatchIdWithFlag(p1 as String, p2 as Boolean)
            // Cases 2, 3, 6 and 7 share the String pair path; dispatchStringPair picks the route
            // by caseIndex again.
            2, 3, 6, 7 -> dispatchStringPair(p1 as String, p2 as String)
            4, 5 -> dispatchIdWithFlag(p1 as String, p2 as Boolean)
            8 -> {
                val payParams = p1 as PayParams
                val data = p2 as Sec3dData
                // payParams must be a CardPayParams, or the cast inside the builder throws.
                NavController.navigateTo(
                    navigator,
                    Sec3dRoute.builder.build(
                        com.bumptech.glide.e_2.T0(Sec3dRoute.payParamsArg, payParams as CardPayParams),
                        com.bumptech.glide.e_2.T0(Sec3dRoute.dataArg, data),
                    ),
                    null,
                    6,
                )
            }
            else -> {
                // These casts only enforce argument types; the handler then just pops the back
                // stack.
                p1 as PayParams
                p2 as String
                navigator.popBackStack()
            }
        }
    }

    private fun dispatchStringPair(first: String, second: String) {
        when (caseIndex) {
            0 -> {
                // Case 0: second becomes options and first becomes source.
                val neverSet = DishOpenParams(options = second, source = first)
                navigator.navigate(
                    DeletionReasonItemDto.builder.build(com.bumptech.glide.e_2.T0(DeletionReasonItemDto.paramsArg, neverSet)),
                    NoOpBuilders.NAV_OPTIONS,
                )
            }
            // Cases 2, 3 and 6 build the same search route with city from first and query from
            // second.
            2, 3 -> {
                val searchOpenParams = SearchOpenParams(city = first, query = second)
                NavController.navigateTo(navigator, NewTipsRoute.builder.build(com.bumptech.glide.e_2.T0(NewTipsRoute.paramsArg, searchOpenParams)), null, 6)
            }
            6 -> {
                val searchOpenParams = SearchOpenParams(city = first, query = second)
                NavController.navigateTo(navigator, NewTipsRoute.builder.build(com.bumptech.glide.e_2.T0(NewTipsRoute.paramsArg, searchOpenParams)), null, 6)
            }
            else -> {
                // Reached for case 7: first is the root argument, second the title.
                NavController.navigateTo(
                    navigator,
                    NewUserStoriesRoute.builder.build(
                        com.bumptech.glide.e_2.T0(NewUserStoriesRoute.rootArg, first),
                        com.bumptech.glide.e_2.T0(NewUserStoriesRoute.titleArg, second),
                    ),
                    null,
                    6,
                )
            }
        }
    }

    private fun dispatchIdWithFlag(first: String, second: Boolean) {
        when (caseIndex) {
            // Cases 1 and 4 go to CheckRoute; case 5 falls through to QueryRoute.
            1, 4 -> {
                NavController.navigateTo(
                    navigator,
                    CheckRoute.builder.build(
                        com.bumptech.glide.e_2.T0(CheckRoute.idArg, first),
                        com.bumptech.glide.e_2.T0(CheckRoute.flagArg, second),
                    ),
                    null,
                    6,
                )
            }
            else -> {
                NavController.navigateTo(
                    navigator,
                    QueryRoute.builder.build(
                        com.bumptech.glide.e_2.T0(QueryRoute.idArg, first),
                        com.bumptech.glide.e_2.T0(QueryRoute.flagArg, second),
                    ),
                    null,
                    6,
                )
            }
        }
    }
}

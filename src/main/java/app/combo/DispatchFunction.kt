/*
 * Packs thirty small one-argument functions into one class. Each instance stores a selector, and
 * invoke switches on it to run the matching body, so callers hold a plain (Any?) -> Any? and the
 * companion hands out one shared instance per selector. Most bodies cast the argument to a screen
 * or item state and return a copy with one field changed. Others filter digits, parse an int,
 * build slide transitions, link a layout edge, dispatch a permission result, or return null. Each
 * private helper serves a group of selectors that share an argument type, and it switches on the
 * selector again to choose the value.
 */
package app.combo

import android.os.SystemClock
import app.bonus.flow.PhoneEntryScreen
import app.bonus.flow.RegistrationViewState
import app.contracts.FeatureHolder
import dishes.DishItem
import app.dishes.ui.ChangeDishesScreenState
import app.exchange.RefundNoticeScreenState
import app.exchange.RefundStatus
import app.navigation4.ProfileScreenState
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.ExitTransition
import profile.edit.BirthdaySheet
import profile.edit.DeleteAccountSheet
import profile.edit.GenderSheet
import profile.edit.BottomSheet.None as HiddenSheet
import profile.edit.LogoutSheet
import profile.edit.ProfileEditScreenState

/**
 * The selector is fixed at construction and is the only state. A selector outside 0..29 is not
 * rejected; it falls through both else branches and acts like selector 29 on a
 * RegistrationViewState.
 */
class DispatchFunction(private val selector: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Each INSTANCE_n is built with selector n, so call sites can share these instances instead of
     * constructing new ones.
     */
    companion object {
        /**
         * Selector 0: &#160;&#160;extract digits only: `(String) -> String`
         */
        val INSTANCE_0 = DispatchFunction(0)

        /**
         * Selector 1: &#160;&#160;toInt: `(String) -> Int`
         */
        val INSTANCE_1 = DispatchFunction(1)

        /**
         * Selector 2: &#160;&#160;copy with GenderSheet: `(ProfileEditScreenState) -> ProfileEditScreenState`
         */
        val INSTANCE_2 = DispatchFunction(2)

        /**
         * Selector 3: &#160;&#160;copy with BirthdaySheet: `(ProfileEditScreenState) -> ProfileEditScreenState`
         */
        val INSTANCE_3 = DispatchFunction(3)

        /**
         * Selector 4: &#160;&#160;copy with LogoutSheet: `(ProfileEditScreenState) -> ProfileEditScreenState`
         */
        val INSTANCE_4 = DispatchFunction(4)

        /**
         * Selector 5: &#160;&#160;copy with DeleteAccountSheet: `(ProfileEditScreenState) -> ProfileEditScreenState`
         */
        val INSTANCE_5 = DispatchFunction(5)

        /**
         * Selector 6: &#160;&#160;copy with HiddenSheet: `(ProfileEditScreenState) -> ProfileEditScreenState`
         */
        val INSTANCE_6 = DispatchFunction(6)

        /**
         * Selector 7: &#160;&#160;no-op: `(Any?) -> null`
         */
        val INSTANCE_7 = DispatchFunction(7)

        /**
         * Selector 8: &#160;&#160;copy with isLoading = true: `(ProfileScreenState) -> ProfileScreenState`
         */
        val INSTANCE_8 = DispatchFunction(8)

        /**
         * Selector 9: &#160;&#160;no-op: `(Any?) -> null`
         */
        val INSTANCE_9 = DispatchFunction(9)

        /**
         * Selector 10: &#160;&#160;update with 0: `(DishItem) -> DishItem`
         */
        val INSTANCE_10 = DispatchFunction(10)

        /**
         * Selector 11: &#160;&#160;no-op: `(Any?) -> null`
         */
        val INSTANCE_11 = DispatchFunction(11)

        /**
         * Selector 12: &#160;&#160;loading = true: `(ChangeDishesScreenState) -> ChangeDishesScreenState`
         */
        val INSTANCE_12 = DispatchFunction(12)

        /**
         * Selector 13: &#160;&#160;loading = false: `(ChangeDishesScreenState) -> ChangeDishesScreenState`
         */
        val INSTANCE_13 = DispatchFunction(13)

        /**
         * Selector 14: &#160;&#160;loading = false: `(ChangeDishesScreenState) -> ChangeDishesScreenState`
         */
        val INSTANCE_14 = DispatchFunction(14)

        /**
         * Selector 15: &#160;&#160;no-op: `(Any?) -> null`
         */
        val INSTANCE_15 = DispatchFunction(15)

        /**
         * Selector 16: &#160;&#160;loading status: `(RefundNoticeScreenState) -> RefundNoticeScreenState`
         */
        val INSTANCE_16 = DispatchFunction(16)

        /**
         * Selector 17: &#160;&#160;dispatch the result under the stored key, or nothing without a key: `(Boolean) -> Unit`
         */
        val INSTANCE_17 = DispatchFunction(17)

        /**
         * Selector 18: &#160;&#160;enter transition, direction 0, 300 ms: `(AnimatedContentTransitionScope) -> EnterTransition`
         */
        val INSTANCE_18 = DispatchFunction(18)

        /**
         * Selector 19: &#160;&#160;exit transition, direction 0, 300 ms: `(AnimatedContentTransitionScope) -> ExitTransition`
         */
        val INSTANCE_19 = DispatchFunction(19)

        /**
         * Selector 20: &#160;&#160;enter transition, direction 1, 300 ms: `(AnimatedContentTransitionScope) -> EnterTransition`
         */
        val INSTANCE_20 = DispatchFunction(20)

        /**
         * Selector 21: &#160;&#160;exit transition, direction 1, 300 ms: `(AnimatedContentTransitionScope) -> ExitTransition`
         */
        val INSTANCE_21 = DispatchFunction(21)

        /**
         * Selector 22: &#160;&#160;constrainAs block linking to the parent: `(o3.e_2) -> Unit`
         */
        val INSTANCE_22 = DispatchFunction(22)

        /**
         * Selector 23: &#160;&#160;isLoading = true: `(RegistrationViewState) -> RegistrationViewState`
         */
        val INSTANCE_23 = DispatchFunction(23)

        /**
         * Selector 24: &#160;&#160;isLoading = false: `(RegistrationViewState) -> RegistrationViewState`
         */
        val INSTANCE_24 = DispatchFunction(24)

        /**
         * Selector 25: &#160;&#160;isLoading = true: `(RegistrationViewState) -> RegistrationViewState`
         */
        val INSTANCE_25 = DispatchFunction(25)

        /**
         * Selector 26: &#160;&#160;isLoading = false: `(RegistrationViewState) -> RegistrationViewState`
         */
        val INSTANCE_26 = DispatchFunction(26)

        /**
         * Selector 27: &#160;&#160;isLoading = false: `(RegistrationViewState) -> RegistrationViewState`
         */
        val INSTANCE_27 = DispatchFunction(27)

        /**
         * Selector 28: &#160;&#160;isLoading = true: `(RegistrationViewState) -> RegistrationViewState`
         */
        val INSTANCE_28 = DispatchFunction(28)

        /**
         * Selector 29: &#160;&#160;timeLeft = now + 5 minutes: `(RegistrationViewState) -> RegistrationViewState`
         */
        val INSTANCE_29 = DispatchFunction(29)
    }

    /**
     * Casts arg to the type its selector expects without checking, so a wrong argument type fails
     * with ClassCastException. The result is whatever the branch yields: null for the no-op
     * selectors and Unit for 17 and 22.
     */
    override fun invoke(arg: Any?): Any? {
        return when (selector) {
            0 -> {
                val s = arg as String
                val sb = StringBuilder()
                // Keeps only characters for which Char.isDigit is true, so "+7 (900) 123-45"
                // becomes "790012345"; input with no digits yields an empty string.
                for (c in s) {
                    if (c.isDigit()) sb.append(c)
                }
                sb.toString()
            }
            1 -> {
                val s = arg as String
                // toInt throws NumberFormatException for an empty string, for a non-digit other
                // than a leading sign, or for a value beyond Int range such as "3000000000".
                // Output from selector 0 can still hit the empty and overflow cases.
                s.toInt()
            }
            // Selectors 2 to 6 share applyStyle, which switches on the selector again to pick the
            // sheet.
            2 -> applyStyle(arg as ProfileEditScreenState)
            3 -> applyStyle(arg as ProfileEditScreenState)
            4 -> applyStyle(arg as ProfileEditScreenState)
            5 -> applyStyle(arg as ProfileEditScreenState)
            6 -> applyStyle(arg as ProfileEditScreenState)
            // No-op selectors ignore arg and never cast it, so any value, null included, is
            // accepted.
            7 -> null
            // copy leaves every other field unchanged; the same holds for each copy-based branch
            // here.
            8 -> (arg as ProfileScreenState).copy(isLoading = true)
            9 -> null
            10 -> (arg as DishItem).copy(quantity = 0)
            11 -> null
            // Selectors 12 to 14 go through transformState, where only 12 sets loading to true.
            12 -> transformState(arg)
            13 -> transformState(arg)
            14 -> transformState(arg)
            15 -> null
            16 -> (arg as RefundNoticeScreenState).copy(refundByCoastStatus = RefundStatus.LOADING)
            17 -> {
                val result = arg as Boolean
                // The handler is read from PhoneEntryScreen on every call rather than captured, so
                // the value present at invocation decides which dispatch overload runs.
                val rationaleHandler = PhoneEntryScreen.notificationPermission
                if (rationaleHandler != null) {
                    // The pair holds the handler first and the Boolean second. Without a handler
                    // the argument-less dispatch is called and the result is dropped.
                    FeatureHolder.dispatcher.dispatch(rationaleHandler to result)
                } else {
                    FeatureHolder.dispatcher.dispatch()
                }
                Unit
            }
            // Selectors 18 and 19 use Left and 20 and 21 use Right; the helpers pick the direction
            // from the selector.
            18 -> enterTransition(arg)
            19 -> exitTransition(arg)
            20 -> enterTransition(arg)
            21 -> exitTransition(arg)
            22 -> {
                // The argument must be a ConstrainScope, as given inside a constrainAs block. Only
                // its end edge is linked here, to the parent's end.
                val dispatchState = arg as androidx.constraintlayout.compose.ConstrainScope
                dispatchState.end.linkTo(dispatchState.parent.end)
                Unit
            }
            // Selectors 23 and up, plus any unknown value through else, go to transformUiState,
            // which repeats the selector switch.
            23 -> transformUiState(arg as RegistrationViewState)
            24 -> transformUiState(arg as RegistrationViewState)
            25 -> transformUiState(arg as RegistrationViewState)
            26 -> transformUiState(arg as RegistrationViewState)
            27 -> transformUiState(arg as RegistrationViewState)
            28 -> transformUiState(arg as RegistrationViewState)
            else -> transformUiState(arg as RegistrationViewState)
        }
    }

    /**
     * Reached only for selectors 12 to 14: 12 sets loading to true, while 13, 14 or any other
     * selector gives false, so 13 and 14 behave the same.
     */
    private fun transformState(state: Any?): ChangeDishesScreenState {
        val dispatchState = state as ChangeDishesScreenState
        return when (selector) {
            12 -> dispatchState.copy(loading = true)
            13 -> dispatchState.copy(loading = false)
            else -> dispatchState.copy(loading = false)
        }
    }

    /**
     * The star projection is enough because the slide does not depend on the content type.
     * Selector 18 slides in using Left and anything else (20 in practice) using Right, both over a
     * 300 ms tween.
     */
    private fun enterTransition(state: Any?): EnterTransition {
        val dispatchState = state as AnimatedContentTransitionScope<*>
        return when (selector) {
            18 -> dispatchState.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300))
            else -> dispatchState.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(300))
        }
    }

    /**
     * Mirrors enterTransition: 19 slides out using Left and anything else (21) using Right, both
     * over 300 ms, so 18 pairs with 19 and 20 with 21.
     */
    private fun exitTransition(state: Any?): ExitTransition {
        val dispatchState = state as AnimatedContentTransitionScope<*>
        return when (selector) {
            19 -> dispatchState.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300))
            else -> dispatchState.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(300))
        }
    }

    /**
     * Called for selectors 2 to 6; the else branch gives 6 HiddenSheet, replacing whatever sheet
     * was set.
     */
    private fun applyStyle(state: ProfileEditScreenState): ProfileEditScreenState {
        return when (selector) {
            2 -> state.copy(bottomSheet = GenderSheet)
            3 -> state.copy(bottomSheet = BirthdaySheet)
            4 -> state.copy(bottomSheet = LogoutSheet)
            5 -> state.copy(bottomSheet = DeleteAccountSheet)
            else -> state.copy(bottomSheet = HiddenSheet)
        }
    }

    private fun transformUiState(state: RegistrationViewState): RegistrationViewState {
        // 23, 25 and 28 set isLoading to true and 24, 26 and 27 set it to false, so these
        // selectors can be swapped within each group. The else branch leaves isLoading untouched.
        return when (selector) {
            23 -> state.copy(isLoading = true)
            24 -> state.copy(isLoading = false)
            25 -> state.copy(isLoading = true)
            26 -> state.copy(isLoading = false)
            27 -> state.copy(isLoading = false)
            // Below this, the else case (29) sets timeAllowedResend to SystemClock.uptimeMillis()
            // plus 300000 ms, five minutes; at uptime 1,000,000 it becomes 1,300,000. uptimeMillis
            // pauses in deep sleep and restarts at boot, so this deadline only compares correctly
            // against uptimeMillis, not wall-clock time.
            28 -> state.copy(isLoading = true)
            else -> state.copy(timeAllowedResend = SystemClock.uptimeMillis() + 300000L)
        }
    }
}

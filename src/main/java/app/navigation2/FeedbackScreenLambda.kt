/*
 * Supplies the destinations of the feedback navigation graph through one three-argument callback
 * whose kind is fixed at construction. g routes kinds 9 and 10 to navigateToItem, which builds a
 * schedule or button route from three strings. Every other kind goes to renderContent, which reads
 * route arguments through com.bumptech.glide.e_2.k0 and draws the matching screen. Screens get
 * FeedbackItemAction, NavigationCallback and NavigateAction instances bound to the same view
 * model, so a screen drawn here can open a route another kind here renders, such as order details
 * opening the receipt. The companion's two helpers build like and negative feedback route strings
 * without touching the view model.
 */
package app.navigation2

import app.buttons.ButtonComponents
import app.cards.Card
import app.change.ChangeComponents
import app.client.pipeline.SwitchFunction
import app.details.DetailsAction
import app.feedback.FeedbackState
import app.options.NavigationOptions
import app.payment.DefaultPaymentSource
import app.payment.OpenParams
import payment.models.PaymentSource
import app.receipt.ReceiptComponents
import app.schedule.ScheduleItem
import app.ui.menu.Providers
import app.ui.menu.ScreenComponents
import app.adapters.StateSetter
import app.tips.TipsAction
import app.toggle.ToggleScreenState
import app.animation.h4_2
import kotlin.jvm.internal.Lambda

/**
 * Destination content and item callbacks of the feedback navigation graph; [kind] selects
 * the destination.
 */
class FeedbackScreenLambda(
    val viewModel: m5.b0_2,
    val kind: Int,
) : Lambda<Any?>(3), qh.l_2 {
    companion object {
        @JvmStatic
        fun likeAction(deliveryTerms: String, recurrencePattern: Boolean?): String? =
            if (recurrencePattern != true) {
                null
            } else {
                FeedbackItemRoute.route.build(
                    FeedbackItemRoute.idArg to deliveryTerms,
                    FeedbackItemRoute.reactionArg to "like",
                )
            }

        @JvmStatic
        fun feedbackAction(deliveryTerms: String, review: FeedbackState?): String? =
            when (review) {
                is FeedbackState.Like -> {
                    FeedbackItemRoute.route.build(
                        FeedbackItemRoute.idArg to deliveryTerms,
                        FeedbackItemRoute.reactionArg to "like",
                    )
                }
                // Negative maps to a fixed route string rather than a built route, and a null
                // state yields no route.
                FeedbackState.Negative -> "negative_feedback_screen"
                null -> null
            }
    }

    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // For these kinds the three arguments are the id, title and button strings, and only
            // the title may be null.
            9, 10 -> navigateToItem(p1 as String, p2 as String?, p3 as String)
            else -> {
                // The third argument is only cast to Number; its value is not used.
                p3 as Number
                renderContent(p1 as m5.k_2, p2 as androidx.compose.runtime.Composer)
            }
        }
        return Unit
    }

    fun navigateToItem(id: String, title: String?, button: String) {
        when (kind) {
            9 -> {
                // The constructor takes button first, then id and title, which differs from this
                // method's parameter order.
                val schedule = ScheduleItem(button, id, title)
                // Kind 9 navigates through viewModel.n with NavigationOptions.scheduleOptions
                // instead of m5.p_2.p, and any other kind falls through to ButtonRoute.
                viewModel.n(
                    ScheduleRoute.route.build(ScheduleRoute.scheduleArg to schedule),
                    NavigationOptions.scheduleOptions,
                )
            }
            else -> m5.p_2.p(
                viewModel,
                ButtonRoute.route.build(
                    ButtonRoute.idArg to id,
                    ButtonRoute.titleArg to title,
                    ButtonRoute.buttonArg to button,
                ),
                null,
                6,
            )
        }
    }

    fun renderContent(entry: m5.k_2, composer: androidx.compose.runtime.Composer) {
        // Sentinel compared against slot values read with O, to tell whether a remembered object
        // still has to be created.
        val empty: h4_2 = id.e_2.d
        val defaultEnabled = false
        val controller = viewModel
        // Kinds 9 and 10 have no case here and, like kind 14 and above or negative kinds, fall to
        // the else branch. That branch draws the details screen only when both the card and the
        // open parameters are present, while the details id may be null.
        when (kind) {
            0 -> {
                // A missing or null enabledArg falls back to false.
                val enabled = com.bumptech.glide.e_2.k0(controller, ToggleRoute.enabledArg, composer) as Boolean?
                val isEnabled = enabled ?: defaultEnabled
                androidx.camera.extensions.internal.sessionprocessor.d_2.p(
                    ToggleScreenState(isEnabled, DefaultPaymentSource),
                    entry,
                    composer,
                    64,
                )
            }
            1 -> {
                // Missing id, title or button arguments become empty strings, so this screen is
                // always drawn.
                ButtonComponents.ButtonScreen(
                    com.bumptech.glide.e_2.k0(controller, ButtonRoute.idArg, composer) as String? ?: "",
                    com.bumptech.glide.e_2.k0(controller, ButtonRoute.titleArg, composer) as String? ?: "",
                    com.bumptech.glide.e_2.k0(controller, ButtonRoute.buttonArg, composer) as String? ?: "",
                    androidx.navigation.compose.q_2(controller, 5),
                    composer,
                    0,
                )
            }
            // A missing source falls back to DefaultPaymentSource, while changeId may stay null
            // and is passed into SwitchFunction as is.
            2 -> {
                val changeId = com.bumptech.glide.e_2.k0(controller, ChangeRoute.idArg, composer) as String?
                val source = com.bumptech.glide.e_2.k0(controller, ChangeRoute.sourceArg, composer) as PaymentSource?
                ChangeComponents.ChangeScreen(
                    entry,
                    source ?: DefaultPaymentSource,
                    SwitchFunction(controller, 19, changeId),
                    androidx.navigation.compose.q_2(controller, 6),
                    composer,
                    8,
                )
            }
            // Here and in kinds 4, 5, 7, 12 and 13, nothing is drawn when the id or index argument
            // is missing.
            3 -> {
                (com.bumptech.glide.e_2.k0(controller, QuestionAnswerRoute.idArg, composer) as String?)?.let {
                    ScreenComponents.QuestionScreen(it, androidx.navigation.compose.q_2(controller, 10), composer, 0)
                }
            }
            4 -> {
                (com.bumptech.glide.e_2.k0(controller, OrderDetailsRoute.idArg, composer) as String?)?.let {
                    // FeedbackItemAction kind 9 opens ReceiptRoute, which kind 5 of this class
                    // renders.
                    Providers.OrderDetailsScreen(
                        it,
                        androidx.navigation.compose.q_2(controller, 11),
                        androidx.navigation.compose.q_2(controller, 12),
                        FeedbackItemAction(controller, 9),
                        NavigateAction(controller, 1),
                        composer,
                        0,
                    )
                }
            }
            5 -> {
                (com.bumptech.glide.e_2.k0(controller, ReceiptRoute.idArg, composer) as String?)?.let {
                    ReceiptComponents.ReceiptScreen(it, androidx.navigation.compose.q_2(controller, 14), composer, 0)
                }
            }
            // FeedbackItemAction kind 11 opens ChangeDishesSection with the selected index, which
            // kind 7 reads back as its indexArg.
            6 -> androidx.camera.extensions.internal.sessionprocessor.d_2.r(
                0,
                composer,
                androidx.navigation.compose.q_2(controller, 15),
                FeedbackItemAction(controller, 11),
            )
            7 -> {
                (com.bumptech.glide.e_2.k0(controller, ChangeDishesSection.indexArg, composer) as Int?)?.let {
                    // FeedbackItemAction kind 20 calls m5.p_2.r with the NewCardRoute pattern
                    // before opening order details.
                    com.bumptech.glide.e_2.e(it, FeedbackItemAction(controller, 20), composer, 0)
                }
            }
            8 -> {
                // FeedbackItemAction kind 24 calls viewModel.q and then opens the item route with
                // the dislike reaction.
                Providers.DislikeFeedbackScreen(
                    androidx.navigation.compose.q_2(controller, 25),
                    FeedbackItemAction(controller, 24),
                    androidx.navigation.compose.q_2(controller, 26),
                    composer,
                    0,
                )
            }
            11 -> {
                // Unlike most kinds, a missing DishesScreenRoute id is passed on as null instead
                // of skipping the screen.
                com.bumptech.glide.d_2.p(
                    null,
                    com.bumptech.glide.e_2.k0(controller, DishesScreenRoute.idArg, composer) as String?,
                    NavigationCallback(controller, 18),
                    composer,
                    0,
                    1,
                )
            }
            12 -> {
                (com.bumptech.glide.e_2.k0(controller, TipsRoute.idArg, composer) as String?)?.let {
                    val composerImpl = composer as j1.p_2
                    // Remembered state, created once per composition slot.
                    composerImpl.Z(-928726489)
                    // O reads the current slot, and only when it holds the empty sentinel is a new
                    // state created and stored with l0, so later compositions reuse the same
                    // MutableState. The step sits between Z with its key and s(false).
                    var remembered = composerImpl.O()
                    if (remembered == empty) {
                        remembered = ScreenUtils.createState(null)
                        composerImpl.l0(remembered)
                    }
                    val hasStartedReviewState = remembered as androidx.compose.runtime.MutableState
                    composerImpl.s(false)
                    // The state is overwritten on every composition with the TipsRoute flag
                    // argument, which may be null; kind 13 never assigns it this way.
                    hasStartedReviewState.setValue(
                        com.bumptech.glide.e_2.k0(controller, TipsRoute.flagArg, composerImpl) as Boolean?
                    )
                    // The effect and the callback below share this one state object, the view
                    // model and the id, and both use variant 0.
                    ScreenComponents.ReviewEffect(
                        ReviewStateEffect(0, hasStartedReviewState, controller, it),
                        composerImpl,
                        0,
                    )
                    com.google.android.gms.internal.measurement.m4_2.T(
                        it,
                        NavigationCallback(controller, 19),
                        NavigateAction(controller, 8),
                        ReviewStateCallback(0, hasStartedReviewState, controller, it),
                        composerImpl,
                        0,
                    )
                }
            }
            13 -> {
                (com.bumptech.glide.e_2.k0(controller, NewTipsRoute.idArg, composer) as String?)?.let {
                    // Uses the same remembered-state step as kind 12 under a different group key,
                    // but here the state is never assigned from a route argument.
                    val composerImpl = composer as j1.p_2
                    // Remembered state, created once per composition slot.
                    composerImpl.Z(-928723974)
                    var remembered = composerImpl.O()
                    if (remembered == empty) {
                        remembered = ScreenUtils.createState(null)
                        composerImpl.l0(remembered)
                    }
                    val hasStartedReviewState = remembered as androidx.compose.runtime.MutableState
                    composerImpl.s(false)
                    ScreenComponents.ReviewEffect(
                        ReviewStateEffect(1, hasStartedReviewState, controller, it),
                        composerImpl,
                        0,
                    )
                    // Remembered setter for the state above.
                    composerImpl.Z(-928722224)
                    // The StateSetter wrapping the state is cached in its own slot, so
                    // NewTipsScreen receives the same setter object on each composition; it is
                    // then cast unchecked to a one-argument function.
                    var rememberedSetter = composerImpl.O()
                    if (rememberedSetter == empty) {
                        rememberedSetter = StateSetter(hasStartedReviewState, 3)
                        composerImpl.l0(rememberedSetter)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val hasStartedReviewState2 = rememberedSetter as Function1<Any?, Unit>
                    composerImpl.s(false)
                    // The remembered state is shared by the effect, the setter, TipsAction and the
                    // callback, all bound to the same id, and the effect and callback use variant
                    // 1.
                    ScreenComponents.NewTipsScreen(
                        entry,
                        it,
                        hasStartedReviewState2,
                        NavigationCallback(controller, 20),
                        TipsAction(controller, hasStartedReviewState, it, 4),
                        ReviewStateCallback(1, hasStartedReviewState, controller, it),
                        composerImpl,
                        0x188,
                    )
                }
            }
            else -> {
                (com.bumptech.glide.e_2.k0(controller, DetailsRoute.cardArg, composer) as Card?)?.let { card ->
                    (com.bumptech.glide.e_2.k0(controller, DetailsRoute.paramsArg, composer) as OpenParams?)?.let { openParams ->
                        com.bumptech.glide.d_2.x(
                            card,
                            openParams,
                            DetailsAction(
                                controller,
                                6,
                                com.bumptech.glide.e_2.k0(controller, DetailsRoute.idArg, composer) as String?,
                            ),
                            NavigateAction(controller, 9),
                            false,
                            composer,
                            0,
                            16,
                        )
                    }
                }
            }
        }
    }
}

/*
 * Turns a value received from a feedback screen into a navigation call on the shared view model.
 * The kind fixed at construction decides both how the value is cast and which route is built.
 * invoke sends kinds 2, 11, 12 and 16 to selectQuestion, kinds 3 and 4 to the schedule and toggle
 * handlers, and every other kind to selectItem with a nullable String. Each route string is made
 * by a route's build with named arguments and handed to m5.p_2.p with null and 6 as the trailing
 * arguments.
 */
package app.navigation2

import app.schedule.ScheduleItem
import kotlin.jvm.internal.Lambda

/**
 * Navigation callback shared by several feedback screens; [kind] selects the route
 * that is opened for the value the callback receives.
 */
class FeedbackItemAction(
    val viewModel: m5.b0_2,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * The casts follow kind, so a value of the wrong type for the chosen kind throws
     * ClassCastException; for example, kind 3 given a String fails at the ScheduleItem cast.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            2, 11, 12, 16 -> selectQuestion((p1 as Number).toInt())
            3 -> selectSchedule(p1 as ScheduleItem)
            4 -> selectQuestionAnswer(p1 as Boolean)
            else -> selectItem(p1 as String?)
        }
    }

    /**
     * Only kind 11 opens ChangeDishesSection. Kinds 2, 12, 16 and any other kind open
     * TordeLixRoute with the same index.
     */
    fun selectQuestion(index: Int) {
        when (kind) {
            2 -> m5.p_2.p(viewModel, TordeLixRoute.route.build(TordeLixRoute.indexArg to index), null, 6)
            11 -> m5.p_2.p(viewModel, ChangeDishesSection.route.build(ChangeDishesSection.indexArg to index), null, 6)
            12 -> m5.p_2.p(viewModel, TordeLixRoute.route.build(TordeLixRoute.indexArg to index), null, 6)
            else -> m5.p_2.p(viewModel, TordeLixRoute.route.build(TordeLixRoute.indexArg to index), null, 6)
        }
    }

    private fun selectQuestionAnswer(orderId: Boolean) {
        // Used only by kind 4; the Boolean becomes the enabledArg of ToggleRoute.
        m5.p_2.p(viewModel, ToggleRoute.route.build(ToggleRoute.enabledArg to orderId), null, 6)
    }

    private fun selectSchedule(schedule: ScheduleItem) {
        m5.p_2.p(viewModel, ScheduleRoute.route.build(ScheduleRoute.scheduleArg to schedule), null, 6)
    }

    /**
     * Reached for every kind outside 2, 3, 4, 11, 12 and 16, so the else branch here only covers
     * kinds below 0 or above 28.
     */
    fun selectItem(orderId: String?) {
        when (kind) {
            0 -> m5.p_2.p(viewModel, OrderDetailsRoute.route.build(OrderDetailsRoute.idArg to orderId), null, 6)
            1 -> m5.p_2.p(viewModel, QuestionAnswerRoute.route.build(QuestionAnswerRoute.idArg to orderId), null, 6)
            // Kinds 5, 7 and 20 first call m5.p_2.r with the NewCardRoute pattern and false, and
            // only then navigate.
            5 -> {
                m5.p_2.r(viewModel, NewCardRoute.route.pattern(), false)
                m5.p_2.p(viewModel, OrderDetailsRoute.route.build(OrderDetailsRoute.idArg to orderId), null, 6)
            }
            6 -> m5.p_2.p(viewModel, QuestionAnswerRoute.route.build(QuestionAnswerRoute.idArg to orderId), null, 6)
            7 -> {
                m5.p_2.r(viewModel, NewCardRoute.route.pattern(), false)
                m5.p_2.p(viewModel, CsatRoute.route.build(CsatRoute.idArg to orderId), null, 6)
            }
            // Kind 8 does nothing when the id is null, while most other kinds pass a null id
            // straight into build.
            8 -> if (orderId != null) {
                m5.p_2.p(
                    viewModel,
                    DishesFeedbackRoute.route.build(DishesFeedbackRoute.idArg to orderId, DishesFeedbackRoute.flagArg to true),
                    null,
                    6,
                )
            }
            9 -> m5.p_2.p(viewModel, ReceiptRoute.route.build(ReceiptRoute.idArg to orderId), null, 6)
            10 -> m5.p_2.p(viewModel, OrderDetailsRoute.route.build(OrderDetailsRoute.idArg to orderId), null, 6)
            13 -> m5.p_2.p(viewModel, OrderDetailsRoute.route.build(OrderDetailsRoute.idArg to orderId), null, 6)
            14 -> m5.p_2.p(viewModel, QuestionAnswerRoute.route.build(QuestionAnswerRoute.idArg to orderId), null, 6)
            15 -> m5.p_2.p(viewModel, CsatRoute.route.build(CsatRoute.idArg to orderId), null, 6)
            17 -> m5.p_2.p(viewModel, OrderDetailsRoute.route.build(OrderDetailsRoute.idArg to orderId), null, 6)
            18 -> m5.p_2.p(viewModel, QuestionAnswerRoute.route.build(QuestionAnswerRoute.idArg to orderId), null, 6)
            19 -> m5.p_2.p(viewModel, CsatRoute.route.build(CsatRoute.idArg to orderId), null, 6)
            20 -> {
                m5.p_2.r(viewModel, NewCardRoute.route.pattern(), false)
                m5.p_2.p(viewModel, OrderDetailsRoute.route.build(OrderDetailsRoute.idArg to orderId), null, 6)
            }
            21 -> m5.p_2.p(viewModel, OrderDetailsRoute.route.build(OrderDetailsRoute.idArg to orderId), null, 6)
            22 -> m5.p_2.p(viewModel, QuestionAnswerRoute.route.build(QuestionAnswerRoute.idArg to orderId), null, 6)
            23 -> m5.p_2.p(viewModel, CsatRoute.route.build(CsatRoute.idArg to orderId), null, 6)
            24 -> {
                // viewModel.q runs before the dislike route is opened.
                viewModel.q()
                m5.p_2.p(
                    viewModel,
                    FeedbackItemRoute.route.build(FeedbackItemRoute.idArg to orderId, FeedbackItemRoute.reactionArg to "dislike"),
                    null,
                    6,
                )
            }
            25 -> m5.p_2.p(viewModel, QuestionAnswerRoute.route.build(QuestionAnswerRoute.idArg to orderId), null, 6)
            26 -> m5.p_2.p(viewModel, CsatRoute.route.build(CsatRoute.idArg to orderId), null, 6)
            27 -> m5.p_2.p(viewModel, OrderDetailsRoute.route.build(OrderDetailsRoute.idArg to orderId), null, 6)
            // Unlike kind 8, a null id is not filtered here, and flagArg is false.
            28 -> m5.p_2.p(
                viewModel,
                FeedbackFormRoute.route.build(FeedbackFormRoute.idArg to orderId, FeedbackFormRoute.flagArg to false),
                null,
                6,
            )
            else -> if (orderId != null) {
                // Kinds below 0 or above 28 land here and, like kind 8, skip navigation when the
                // id is null.
                m5.p_2.p(viewModel, DishesScreenRoute.route.build(DishesScreenRoute.idArg to orderId), null, 6)
            }
        }
    }
}

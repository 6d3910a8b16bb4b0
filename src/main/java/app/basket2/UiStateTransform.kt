package app.basket2

import address2.AddressContentTarget
import address2.AddressCreateViewState
import android.content.Context
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.constraintlayout.compose.ConstrainScope
import app.answers.QuestionAnswerState
import app.dishes.models.CustomComboContainerState
import app.dishes.models.DishesScreenState
import app.garsalia.GarsaLiaState
import app.feedback.TordeLixUiState
import camera.CameraScreenState
import chat.NegativeFeedbackState
import kotlin.jvm.internal.Lambda

/**
 * Single-argument transforms shared by several screens; [kind] selects which one runs.
 */
class UiStateTransform(
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kinds 26–28 are handled explicitly. Any other kind that reaches here sets target to
     * ADDRESS_OUT_NOTIFIED.
     */
    fun transformAddressState(state: AddressCreateViewState): AddressCreateViewState {
        return when (kind) {
            // Address, save flag, selection and target are reset in one copy, so no stale selection
            // survives.
            26 -> state.copy(
                address = "",
                saveLoading = false,
                selectedAddress = null,
                contentTarget = AddressContentTarget.DEFAULT
            )
            27 -> state.copy(saveLoading = true)
            28 -> state.copy(saveLoading = false)
            else -> state.copy(contentTarget = AddressContentTarget.ADDRESS_OUT_NOTIFIED)
        }
    }

    /**
     * Kinds 18 and 19 set and clear the loading flag (around the dish list fetch), 20 sets the
     * sending flag, and any other kind clears it and leaves the loading flag as it is.
     */
    fun transformBonusesState(state: GarsaLiaState): GarsaLiaState {
        return when (kind) {
            18 -> state.copy(isProgress = true)
            19 -> state.copy(isProgress = false)
            20 -> state.copy(sendingProgress = true)
            else -> state.copy(sendingProgress = false)
        }
    }

    /**
     * Only kind 2 sets the loading flag. Every other kind clears it.
     */
    fun transformAnswerState(state: QuestionAnswerState): QuestionAnswerState {
        return when (kind) {
            2 -> state.copy(loading = true)
            else -> state.copy(loading = false)
        }
    }

    /**
     * Kind 23 marks the content loading without touching the sending flag. Kind 24 sets the
     * sending flag and any other kind clears it.
     */
    fun transformCsatState(state: NegativeFeedbackState): NegativeFeedbackState {
        return when (kind) {
            23 -> state.copy(contentLoading = true)
            24 -> state.copy(sendingLoading = true)
            else -> state.copy(sendingLoading = false)
        }
    }

    /**
     * Kinds 6 and 7 both clear the image Uri and leave the loading flag as it is. Any kind other
     * than 6–8 clears the loading flag.
     */
    fun transformGarsaLiaState(state: CameraScreenState): CameraScreenState {
        return when (kind) {
            6 -> state.copy(imageVideoUri = null)
            7 -> state.copy(imageVideoUri = null)
            8 -> state.copy(isLoading = true)
            else -> state.copy(isLoading = false)
        }
    }

    /**
     * Each kind casts value to one concrete type, so a value of the wrong type throws
     * ClassCastException. Kinds 0, 11 and 22 return null whatever the input. Kinds 5 and 14–16
     * return Unit. Any kind outside 0–25, negatives included, falls through to the address
     * transform.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> null
            1 -> {
                // The cast only checks the argument. The result is a fresh loading state without a
                // Uri, so no field of the input carries over.
                value as CameraScreenState
                CameraScreenState(isLoading = true, imageVideoUri = null)
            }
            2, 3 -> transformAnswerState(value as QuestionAnswerState)
            4 -> {
                val context = value as Context
                val previewView = PreviewView(context)
                previewView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // COMPATIBLE mode makes CameraX render the preview through a TextureView rather
                // than a SurfaceView.
                previewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                previewView
            }
            5 -> {
                // The cast still throws on a non-Boolean. The value is otherwise ignored.
                value as Boolean
                Unit
            }
            6, 7, 8, 9 -> transformGarsaLiaState(value as CameraScreenState)
            10 -> (value as NegativeFeedbackState).copy(contentLoading = true)
            11 -> null
            12, 13 -> transformDishesState(value as DishesScreenState)
            14, 15, 16 -> {
                constrain(value as ConstrainScope)
                Unit
            }
            17 -> (value as TordeLixUiState).copy(showSuccess = true)
            18, 19, 20, 21 -> transformBonusesState(value as GarsaLiaState)
            22 -> null
            23, 24, 25 -> transformCsatState(value as NegativeFeedbackState)
            else -> transformAddressState(value as AddressCreateViewState)
        }
    }

    /**
     * Kind 12 subtracts one and every other kind adds one. The amount is not clamped, so
     * decreasing from 0 gives -1.
     */
    fun transformDishesState(screenState: DishesScreenState): DishesScreenState {
        return when (kind) {
            12 -> {
                val combo = screenState.customComboState
                screenState.copy(customComboState = CustomComboContainerState(combo.customComboAmount - 1, combo.canShowContainer, combo.comboWasChanged))
            }
            else -> {
                val combo = screenState.customComboState
                screenState.copy(customComboState = CustomComboContainerState(combo.customComboAmount + 1, combo.canShowContainer, combo.comboWasChanged))
            }
        }
    }

    /**
     * Every branch pins the top to the parent top. Kind 15 also pins the end, and every other kind
     * pins the start.
     */
    fun constrain(scope: ConstrainScope) {
        when (kind) {
            14 -> {
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(scope.parent.start)
            }
            15 -> {
                scope.top.linkTo(scope.parent.top)
                scope.end.linkTo(scope.parent.end)
            }
            else -> {
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(scope.parent.start)
            }
        }
    }

    companion object {
        /**
         * The constructor argument is the kind each branch dispatches on. Behaviour is defined by
         * those branches, not by the constant's name.
         */
        @JvmField val NO_CONTENT_TYPE = UiStateTransform(0)
        @JvmField val REQUEST_CAMERA_PERMISSION = UiStateTransform(1)
        @JvmField val SELECT_POSITIVE_ANSWER = UiStateTransform(2)
        @JvmField val SELECT_NEGATIVE_ANSWER = UiStateTransform(3)
        @JvmField val CREATE_PREVIEW_VIEW = UiStateTransform(4)
        @JvmField val IGNORE_TOGGLE = UiStateTransform(5)
        @JvmField val CLEAR_DISH_FEEDBACK_REASON = UiStateTransform(6)
        @JvmField val RESET_DISH_FEEDBACK_REASON = UiStateTransform(7)
        @JvmField val SHOW_DISH_FEEDBACK_SHEET = UiStateTransform(8)
        @JvmField val HIDE_DISH_FEEDBACK_SHEET = UiStateTransform(9)
        @JvmField val SEND_NEGATIVE_FEEDBACK = UiStateTransform(10)
        @JvmField val NO_VALUE = UiStateTransform(11)
        @JvmField val DECREASE_COMBO_AMOUNT = UiStateTransform(12)
        @JvmField val INCREASE_COMBO_AMOUNT = UiStateTransform(13)
        @JvmField val ALIGN_TOP_START = UiStateTransform(14)
        @JvmField val ALIGN_TOP_END = UiStateTransform(15)
        @JvmField val PIN_TOP_START = UiStateTransform(16)
        @JvmField val SHOW_FAKE_DOOR = UiStateTransform(17)
        @JvmField val SHOW_BONUSES_SHEET = UiStateTransform(18)
        @JvmField val HIDE_BONUSES_SHEET = UiStateTransform(19)
        @JvmField val SHOW_BONUSES_DIALOG = UiStateTransform(20)
        @JvmField val HIDE_BONUSES_DIALOG = UiStateTransform(21)
        @JvmField val NO_RESULT = UiStateTransform(22)
        @JvmField val MARK_CSAT_SENT = UiStateTransform(23)
        @JvmField val SHOW_CSAT_COMMENT = UiStateTransform(24)
        @JvmField val HIDE_CSAT_COMMENT = UiStateTransform(25)
        @JvmField val RESET_ADDRESS_INPUT = UiStateTransform(26)
        @JvmField val FOCUS_ADDRESS_INPUT = UiStateTransform(27)
        @JvmField val CLEAR_ADDRESS_FOCUS = UiStateTransform(28)
        @JvmField val NOTIFY_ADDRESS_OUT = UiStateTransform(29)

        // The callers' slot names carry the kind: SLOT_8 and SLOT_9 set and clear the camera
        // loading flag, SLOT_18 to SLOT_21 the dish feedback loading and sending flags, and
        // SLOT_23 marks the negative feedback content loading.
        @JvmField val SLOT_8 = UiStateTransform(8)
        @JvmField val SLOT_9 = UiStateTransform(9)
        @JvmField val SLOT_18 = UiStateTransform(18)
        @JvmField val SLOT_19 = UiStateTransform(19)
        @JvmField val SLOT_20 = UiStateTransform(20)
        @JvmField val SLOT_21 = UiStateTransform(21)
        @JvmField val SLOT_23 = UiStateTransform(23)
        // SLOT_13 adds one custom combo on the dish screen (kind 13) before its basket add.
        @JvmField val SLOT_13 = UiStateTransform(13)

        // The camera screen's retake and camera switch both drop the image held (kinds 6 and 7).
        @JvmField val RETAKE_PHOTO = UiStateTransform(6)
        @JvmField val SWITCH_CAMERA = UiStateTransform(7)
    }
}

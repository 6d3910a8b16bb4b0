package menu

import app.bonus.flow.RegistrationViewState
import app.bonus.flow.StateReducer

/**
 * Registration state steps around requesting and checking a one-time code.
 */
object StateTransitions {

    val codeRequestStarted: (RegistrationViewState) -> RegistrationViewState = { it.copy(isLoading = true) }

    /** A code was sent: the resend timer starts as it does after a resend. */
    val codeRequested: (RegistrationViewState) -> RegistrationViewState = StateReducer.startResendTimer

    val codeCheckStarted: (RegistrationViewState) -> RegistrationViewState = { it.copy(isLoading = true) }

    val codeCheckFinished: (RegistrationViewState) -> RegistrationViewState = { it.copy(isLoading = false) }

    val codeRejected: (RegistrationViewState) -> RegistrationViewState = { it.copy(isLoading = false) }
}

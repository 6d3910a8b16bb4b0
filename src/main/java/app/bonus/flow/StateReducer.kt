/*
 * Each function copies the given state and changes one field: isLoading, or for the resend timer
 * timeAllowedResend. The first group serves RegistrationViewState; the TipsState group applies the
 * same loading toggle to a different state type.
 */
package app.bonus.flow

import android.os.SystemClock
import tips.TipsState

// Shared state transformations passed to updateState.
object StateReducer {

    val clearError: (RegistrationViewState) -> RegistrationViewState = { it.copy(isLoading = false) }

    /**
     * The deadline is uptime plus 300000 ms, measured from when the timer is applied.
     */
    val startResendTimer: (RegistrationViewState) -> RegistrationViewState = {
        it.copy(timeAllowedResend = SystemClock.uptimeMillis() + 300000L)
    }

    val markVerified: (RegistrationViewState) -> RegistrationViewState = { it.copy(isLoading = true) }

    val resetProgress: (RegistrationViewState) -> RegistrationViewState = { it.copy(isLoading = false) }

    val markSubmitting: (RegistrationViewState) -> RegistrationViewState = { it.copy(isLoading = true) }

    val clearSubmitting: (RegistrationViewState) -> RegistrationViewState = { it.copy(isLoading = false) }

    val enableSubmit: (TipsState) -> TipsState = { it.copy(isLoading = true) }

    val hideLoader: (TipsState) -> TipsState = { it.copy(isLoading = false) }

    val hideOverlay: (TipsState) -> TipsState = { it.copy(isLoading = false) }

    val showContent: (TipsState) -> TipsState = { it.copy(isLoading = false) }
}

package app.bonuses

/**
 * Outcome of a one-time code check.
 */
sealed class RegistrationCode {

    /** The code was accepted; [isNewUser] is the verify response's flag for a new account. */
    data class OtpVerified(val isNewUser: Boolean) : RegistrationCode()

    /** The code was wrong, or no code was requested for the number. */
    object OtpRejected : RegistrationCode()
}

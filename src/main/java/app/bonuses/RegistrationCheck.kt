package app.bonuses

/**
 * Verifies the one-time code entered for a phone number (RegistrationCheckInteractor).
 */
interface RegistrationCheck {

    /** [code] is the phone number the code was requested for; [inputCode] is the entered code. */
    suspend fun checkRegistrationCode(code: String, inputCode: String): RegistrationCode
}

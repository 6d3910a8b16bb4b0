package registration

/**
 * Starts phone registration: asks the server to send a one-time code to the number.
 */
interface RegistrationRepository {

    /**
     * Returns true when the server accepted the request.
     */
    suspend fun requestOtp(phoneNumber: String, sendSms: Boolean, loginWithoutOtp: Boolean): Boolean
}

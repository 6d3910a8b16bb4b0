/*
 * Checks an entered OTP against a response cached in the concrete registration repository and maps
 * the outcome to a RegistrationCode.
 */
package app.bonuses

import kotlinx.coroutines.withContext
import registration.CheckOtpResult
import registration.OtpVerifier
import registration.RegistrationRepository
import registration.RegistrationRepositoryImpl

class RegistrationCheckInteractor(
        private val registrationRepository: RegistrationRepository
) : RegistrationCheck {

    override suspend fun checkRegistrationCode(
        code: String,
        inputCode: String,
    ): RegistrationCode {
        val repository = registrationRepository as RegistrationRepositoryImpl
        val storedCodes = code
        // The code argument is the cache key; with no cached response the check fails without
        // running OtpVerifier.
        val response = repository.otpResponses[storedCodes]
        val result = if (response == null) {
            CheckOtpResult(false, false)
        } else {
            withContext(repository.coroutineDispatchers.io) {
                OtpVerifier(inputCode, response, repository).verify()
            }
        }
        // A missing response and a failed verification both give OtpRejected; only success carries
        // the showPromoCode flag.
        return if (result.isSuccess) {
            RegistrationCode.OtpVerified(result.showPromoCode)
        } else {
            RegistrationCode.OtpRejected
        }
    }

}

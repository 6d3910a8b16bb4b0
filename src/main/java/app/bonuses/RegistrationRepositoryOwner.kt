package app.bonuses

import registration.RegistrationRepository

/**
 * Gives access to the registration repository that requests one-time codes.
 */
interface RegistrationRepositoryOwner {

    val registrationRepository: RegistrationRepository
}

package app.bonuses

import registration.RegistrationRepository

/**
 * The repository is stored but never read in this class.
 */
class RegistrationRepositoryHolder(
    private val registrationRepository: RegistrationRepository,
) : RegistrationRepositoryOwner {
}

/*
 * Holds a registration repository and exposes it as a RegistrationRepositoryOwner.
 */
package app.bonuses

import registration.RegistrationRepository

class RegistrationRepositoryHolder(
    override val registrationRepository: RegistrationRepository,
) : RegistrationRepositoryOwner {
}

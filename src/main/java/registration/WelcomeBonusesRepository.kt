package registration

/**
 * Welcome bonus of a newly registered user. Callers hold this type and reach the calls through
 * [WelcomeBonusesRepositoryImpl].
 */
interface WelcomeBonusesRepository

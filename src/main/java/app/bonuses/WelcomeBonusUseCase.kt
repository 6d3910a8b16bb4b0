package app.bonuses

/**
 * Claims the welcome bonus of a newly registered user.
 */
interface WelcomeBonusUseCase {

    /** (true, the amount credited) on success; (false, 0) when the claim failed. */
    suspend fun claimWelcomeBonus(): Pair<Boolean, Int?>
}

package app.bonuses

/**
 * The welcome bonus amount a newly registered user can get (WelcomeBonusLimitProvider).
 */
interface BonusLimit {

    /** The bonus amount shown to a new user. */
    suspend fun loadBonusAmount(): Int
}

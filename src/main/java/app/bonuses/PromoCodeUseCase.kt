package app.bonuses

/**
 * Applies a promo code to the current user's account.
 */
interface PromoCodeUseCase {

    /** first: whether the code was accepted; second: the bonus amount it gave. */
    suspend fun applyPromoCode(promoCode: String): Pair<Boolean, Int?>
}

/*
 * Promo event carrying edited referral text, tagged "OnReferralTextChanged" for its parent.
 */
package app.bonuses3

internal class ReferralTextChangedAction(val text: String) : PromoEvent("OnReferralTextChanged")

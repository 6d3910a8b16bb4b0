/*
 * An immutable snapshot of the registration form's inputs, its resend timing, a loading flag and
 * bonus counters.
 */
package app.bonus.flow

data class RegistrationViewState(
  val phone: String,
  val adAccess: Boolean,
  val personalDataAccess: Boolean,
  val code: String,
  val timeAllowedResend: Long,
  val isLoading: Boolean,
  val promoCode: String,
  val bonuses: Int,
  val welcomeBonuses: Int
) {
  companion object {
    @JvmField
    val initState = RegistrationViewState(
      phone = "",
      adAccess = false,
      personalDataAccess = false,
      code = "",
      timeAllowedResend = 0,
      isLoading = false,
      promoCode = "",
      bonuses = 0,
      welcomeBonuses = 0
    )
  }
}

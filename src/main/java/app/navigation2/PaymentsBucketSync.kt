/*
 * Checks, after the payments list is shown with the bucket named "bucket", whether bonuses must be
 * toggled. If the selected card's payment is not a bank-pay option and the bonus status is
 * checked, toggleBonuses is called.
 */
package app.navigation2

import app.bonus.flow.BonusSource
import app.effects.PaymentsUseCase
import payment.card.SberPayCardOption as BankPayOption
import kotlinx.coroutines.flow.first

class PaymentsBucketSync(
    private val screenName: String?,
    private val bucketName: String,
    private val userProvider: PaymentsUseCase,
    private val paymentsHandler: BonusSource,
){

    suspend fun sync() {
        // Nothing is read unless the screen name is non-null and contains payments_list and the
        // bucket name equals "bucket".
        if (null == screenName || !screenName.contains("payments_list") || bucketName != "bucket") {
            return
        }

        // Only the first emitted card list is used; with no selected card the result is null,
        // which passes the next check.
        val selectedPayment = (userProvider
            .awaitCards()
            .first()
            .firstOrNull { it.isSelected }
                )?.payment

        if (selectedPayment is BankPayOption) return

        // A null status counts as unchecked.
        val status = paymentsHandler.scope.first()

        if (status?.checked == true) {
            paymentsHandler.toggleBonuses()
        }
    }
}

/*
 * Builds a view model chosen by type, casting argument to whatever that branch needs. Type 0 wraps
 * a PaymentSource in PaymentsScreenOpenParams with false and returns the new-card view model. Type
 * 1 takes PaymentsScreenOpenParams directly for the payments view model. Any other type resolves
 * pay features from NewCardPayParams. A mismatched argument throws ClassCastException, and each
 * result is cast unchecked to T.
 */
package app.events

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.ScreenProvider
import app.core.AppServices
import app.session.PaymentsScreenOpenParams
import payment.card.NewCardPayParams
import payment.models.PaymentSource

class ViewModelFactory(private val type: Int, private val context: Context, private val argument: Any?) :
  ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (type != 0) {
            return if (type != 1) AppServices.resolvePayFeatures(
                context,
                argument as NewCardPayParams
            ).payViewModelProvider.get() as T
            else ScreenProvider.createPaymentsScreen(
                context,
                argument as PaymentsScreenOpenParams
            ).paymentsViewModelProvider.get() as T
        }

        return ScreenProvider.createPaymentsScreen(
            context,
            PaymentsScreenOpenParams(false, argument as PaymentSource)
        ).newCardViewModelProvider.get() as T
    }

}

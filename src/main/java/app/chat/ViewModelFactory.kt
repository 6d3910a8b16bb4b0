/*
 * Factory whose kind, not modelClass, decides the ViewModel: 0 comes from TypeSystemAdapter's
 * feature holder, 1 from AppModule's payment controller, and any other kind from the
 * Sec3dWrapperViewModel provider in AppServices.
 */
package app.chat

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.AppServices
import app.typesystem.TypeSystemAdapter
import payment.sec3d.Sec3dWrapperViewModel
import javax.inject.Provider
import unnamed.AppModule

class ViewModelFactory(private val context: Context, private val kind: Int) : ViewModelProvider.Factory {

    /**
     * These casts are unchecked, so a mismatch between kind and the requested class surfaces as a
     * ClassCastException where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        0 -> TypeSystemAdapter.createFeatureHolder(context).viewModel() as T
        1 -> AppModule.createPaymentController(context).paymentViewModel() as T
        else -> {
            val services = AppServices.resolveServices(context)
            val provider = services.sec3dWrapperViewModelProvider as Provider<Sec3dWrapperViewModel>
            provider.get() as T
        }
    }
}

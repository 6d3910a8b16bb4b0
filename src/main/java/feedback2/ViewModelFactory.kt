/*
 * Creates the feedback view model through one of two builders chosen by type. Type 0 uses
 * AppModule.createOrderSession, and any other value uses CrashlyticsPlatform.createDialog; each
 * builder receives the context, order id and parent action.
 */
package feedback2

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import talvavik.CrashlyticsPlatform

import unnamed.AppModule

internal class ViewModelFactory(private val type: Int, private val context: Context, private val orderId: String, private val parentAction: String) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: java.lang.Class<T>): T {
        return when (type) {
            0 -> AppModule.createOrderSession(context, orderId, parentAction).viewModel() as T
            else -> CrashlyticsPlatform.createDialog(context, orderId, parentAction).createViewModel() as T
        }
    }
}

/*
 * Hands the address bottom-sheet flow and a LoadMenuJob bound to this scope to m4_2.n0.
 */
package app.catalog

import com.google.android.gms.internal.measurement.m4_2
import kotlinx.coroutines.CoroutineScope

class ObserveStateJob(private val viewModel: CatalogViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        m4_2.n0(viewModel.deliveryAddress.bottomSheets, LoadMenuJob(scope, viewModel))
    }
}

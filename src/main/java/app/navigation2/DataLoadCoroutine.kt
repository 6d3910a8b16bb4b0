package app.navigation2

import app.model.MenuInteractor
import com.google.android.gms.internal.measurement.m4_2
import kotlinx.coroutines.CoroutineScope

internal class DataLoadCoroutine(
    val menuInteractor: MenuInteractor
) : suspend CoroutineScope.() -> Unit {

    /**
     * collect suspends until the source completes, so this coroutine lasts as long as that source.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        m4_2.E0(menuInteractor.productsRepository.customItemsLock).collect(CustomItemsCollector)
    }

}

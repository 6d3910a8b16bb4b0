package app.discovery

import app.model.MenuInteractor
import app.model.SuperGroupDetail
import app.payment.spasibo.BonusProcessor
import address.AddressInteractor
import kotlin.coroutines.cancellation.CancellationException

class SuperGroupsInteractor(superGroupsRepository: BonusProcessor, addressInteractor: AddressInteractor, menuInteractor: MenuInteractor) {
    private val superGroupsRepository = superGroupsRepository

    private val addressInteractor = addressInteractor

    private val menuInteractor = menuInteractor

    /**
     * Returns null on any Throwable other than cancellation, so a failure cannot be told apart from an empty result.
     */
    suspend fun fetchSuperGroups(): SuperGroups? {
        try {
            // Обращение к объекту addressInteractor для получения данных
            // о текущем адресе доставки пользователя.
            // Обращение к объекту superGroupsRepository для получения
            // списка супер групп, используя широту и долготу адреса доставки
            return superGroupsRepository.fetchSuperGroups(addressInteractor.lastResult?.latitude, addressInteractor.lastResult?.longitude)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return null
        }
    }

    /**
     * Same rules as fetchSuperGroups: null coordinates without an address result, and null on any
     * Throwable.
     */
    suspend fun fetchSuperGroupsForQuery(query: String): SuperGroupDetail? {
        try {
            // Getting super group detail from menuInteractor using query and current coordinates from addressInteractor
            val superGroupDetail = menuInteractor.getPriceEstimate(query, addressInteractor.lastResult?.latitude, addressInteractor.lastResult?.longitude)
            return superGroupDetail
        } catch (e: Throwable) {
            return null
        }
    }
}

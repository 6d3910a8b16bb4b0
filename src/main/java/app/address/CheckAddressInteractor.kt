/*
 * Checks a typed address in two sequential steps on the io dispatcher: geocode it to coordinates,
 * then check kitchen coverage at those coordinates.
 */
package app.address

import app.map.AddressRepository
import kotlinx.coroutines.withContext

class CheckAddressInteractor(
    private val addressRepository: AddressRepository
) : CheckAddressUseCase {

    override suspend fun checkAddress(address: String): CheckedAddress? {
        // Сначала получаем координаты адреса
        val coordinates = withContext(addressRepository.dispatchers.io) {
            addressRepository.geocodeAddressCoroutine(address)
        } ?: return null

        // Потом проверяем адрес используя координаты
        val checked = withContext(addressRepository.dispatchers.io) {
            addressRepository.checkAddressCoroutine(coordinates)
        } ?: return null

        // If either step yields null, the result is null. Otherwise the typed text is kept as the
        // name beside the found coordinates.
        return CheckedAddress(
            name = address,
            addressCoordinates = coordinates,
            kitchenStatus = checked.kitchenStatus,
            deliveryTime = checked.deliveryTime
        )
    }
}

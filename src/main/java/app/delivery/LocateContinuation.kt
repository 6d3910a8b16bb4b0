package app.delivery

import address.FindAddressByCoordinatesUseCaseImpl
import com.google.android.gms.internal.measurement.m4_2

suspend fun locate(viewModel: MapViewModel, latitude: Double, longitude: Double) {
    val useCase = viewModel.findAddressByCoordinatesUseCase as FindAddressByCoordinatesUseCaseImpl
    val address = m4_2.t0 { useCase.findAddress(latitude, longitude) }
    // A null address leaves state unchanged and skips logging.
    address?.let {
        viewModel.updateState {
            // The found address also becomes onlyOneBasketTargetAddress.
            copy(
                address = it,
                onlyOneBasketTargetAddress = it
            )
        }

        // Logged only after state holds the new address.
        viewModel.logAddressOutOfRange()
    }
}

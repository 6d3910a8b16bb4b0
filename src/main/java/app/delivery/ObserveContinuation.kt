package app.delivery

import com.google.android.gms.internal.measurement.m4_2
import location.UserLocationRepositoryImpl
import operators.FlowOperator

suspend fun observe(viewModel: MapViewModel) {
    val lastLocation = m4_2.E0((viewModel.userLocationRepository as UserLocationRepositoryImpl).lastLocation)
    // Every collected location replaces moveToPoint; this does not return while collection
    // continues.
    m4_2.l1(FlowOperator(lastLocation, 23)).collect { location ->
        viewModel.updateState { copy(moveToPoint = location) }
    }
}

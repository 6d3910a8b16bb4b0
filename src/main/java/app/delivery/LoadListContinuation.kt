package app.delivery

import address.KitchensUseCaseImpl
import com.google.android.gms.internal.measurement.m4_2
import flows.ActionFlow
import operators.FlowOperator
import repository.KitchensRepositoryImpl

suspend fun loadList(viewModel: MapViewModel) {
    // Kitchens are stored before address queries start being handled.
    val kitchens = ((viewModel.kitchensUseCase as KitchensUseCaseImpl).repository as KitchensRepositoryImpl).getKitchens()
    viewModel.updateState { copy(kitchens = kitchens) }

    val addressQueries = FlowOperator(m4_2.w0(viewModel.addressState, 500L), 24)
    // Each query reaching the lambda refreshes suggestions through fetchList.
    m4_2.m0(ActionFlow(addressQueries, { query: String -> fetchList(viewModel, query) }, 2))
}

package app.filters

import kotlinx.coroutines.flow.FlowCollector

class SberPayFlowCollector(
    val availability: SberPayAvailability,
) {

    /**
     * Each "sber_pay" flag value is forwarded as a fresh placeholder.
     */
    suspend fun invoke(collector: FlowCollector<Any?>): Nothing =
        availability.abTesting.featureFlow("sber_pay").collect {
            collector.emit(Any())
        }
}

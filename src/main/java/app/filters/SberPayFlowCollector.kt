package app.filters

import app.api.ChannelUtils
import kotlinx.coroutines.flow.FlowCollector

class SberPayFlowCollector(
    val availability: SberPayAvailability,
) {

    /**
     * Kind 0 means each "sber_pay" flag value must be a Boolean.
     */
    suspend fun invoke(collector: FlowCollector<Any?>) =
        ChannelUtils.flag(availability.abTesting, "sber_pay").collect(SberPayRequestCollector(collector, 0))
}

/*
 * Installs a new shared flow as the address editor's channelProducer before collecting it with
 * StateEmitter(viewModel, 14), so the call suspends until cancelled.
 */
package app.basket2

import app.address.flow.ChannelHolder
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun ChannelProducer(viewModel: BasketViewModel) {
    val holder = viewModel.addressInfoEditor as ChannelHolder
    val producer = MutableSharedFlow<Any?>()
    holder.channelProducer = producer
    producer.collect(StateEmitter(viewModel, 14))
}

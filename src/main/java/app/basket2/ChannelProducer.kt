package app.basket2

import app.address.flow.ChannelHolder
import com.google.android.gms.internal.measurement.o0

suspend fun ChannelProducer(viewModel: BasketViewModel) {
    val holder = viewModel.addressInfoEditor as ChannelHolder
    val producer = o0.c(0, 0, null, 7)
    // The producer is stored on the holder before the collector below is attached.
    holder.channelProducer = producer
    ok.m1_2.o(producer, BasketFlowCollector(viewModel, 14))
}

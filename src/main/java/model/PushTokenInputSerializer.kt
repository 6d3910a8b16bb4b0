// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package model

import kotlinx.serialization.internal.GeneratedSerializer as f0_2
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as g1_2
import kotlinx.serialization.internal.StringSerializer as r1_2
import kotlinx.serialization.UnknownFieldException as n_2
import kotlinx.serialization.descriptors.SerialDescriptor as g_2
import kotlinx.serialization.encoding.Encoder as d_2

object PushTokenInputSerializer : f0_2<PushTokenInput> {

    /**
     * Declares two elements, so indices 0 and 1 map to "type" and "push_token".
     */
    @JvmField
    val descriptor = g1_2("ru.veldarex.feature.receiver.push.impl.data.models.PushTokenInput", this, 2).apply {
        k("type", false)
        k("push_token", false)
    }

    override fun a(): g_2 = descriptor

    /**
     * Fields are written in element index order, matching the descriptor.
     */
    override fun b(encoder: d_2, value: PushTokenInput) {
        val output = encoder.c(descriptor)
        output.E(0, value.type, descriptor)
        output.E(1, value.token, descriptor)
        output.b(descriptor)
    }

    override fun c() {
    }

    override fun d(decoder: kotlinx.serialization.encoding.Decoder): PushTokenInput {
        val input = decoder.c(descriptor)
        input.x()
        var seen1 = 0
        var input1: String? = null
        var input2: String? = null

        var flag = true
        while (flag) {
            when (val tempInt = input.t(descriptor)) {
                // -1 marks the end of the structure
                -1 -> flag = false
                0 -> {
                    input1 = input.y(descriptor, 0)
                    // Bit 0 records "type"; bit 1 records "push_token", so a complete object gives
                    // mask 3.
                    seen1 = seen1 or 0x00000001
                }
                1 -> {
                    input2 = input.y(descriptor, 1)
                    seen1 = seen1 or 0x00000002
                }
                else -> throw n_2(tempInt)
            }
        }

        input.b(descriptor)
        // both fields are required
        if (3 != (seen1 and 3)) {
            com.bumptech.glide.d_2.O1(seen1, 3, descriptor)
            throw NullPointerException()
        }
        // Both bits are set here, so both values were read.
        return PushTokenInput(input1!!, input2!!)
    }

    /**
     * One entry per element, in the same index order as the descriptor.
     */
    override fun e(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(r1_2.a, r1_2.a)
}

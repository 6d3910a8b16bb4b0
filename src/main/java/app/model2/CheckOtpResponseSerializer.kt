package app.model2

import kotlinx.serialization.internal.GeneratedSerializer as f0_2
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as g1_2
import kotlinx.serialization.internal.StringSerializer as r1_2
import kotlinx.serialization.UnknownFieldException as n_2
import kotlinx.serialization.descriptors.SerialDescriptor as g_2

object CheckOtpResponseSerializer : f0_2 {
    /**
     * Element indices follow the k order: token is 0 and is required, show_promocode is 1 and is
     * optional.
     */
    private val descriptor: g1_2 = g1_2("ru.veldarex.feature.registration.old.data.response.CheckOtpResponse", this, 2).apply {
        k("token", false)
        k("show_promocode", true)
    }

    override fun a(): g_2 = descriptor

    /**
     * Element serializers in index order, matching the descriptor.
     */
    override fun e(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(r1_2.a, xk.a_2.c(al.g_2.a))

    override fun b(encoder: kotlinx.serialization.encoding.Encoder, value: Any) {
        val response = value as CheckOtpResponse
        val output = encoder.c(descriptor)
        output.E(0, response.token, descriptor)
        // The optional flag is written when defaults are encoded or when it is set
        if (output.t(descriptor) || response.showPromocode != null) {
            output.r(descriptor, 1, al.g_2.a, response.showPromocode)
        }
        output.b(descriptor)
    }

    override fun c() {}

    override fun d(decoder: kotlinx.serialization.encoding.Decoder): Any? {
        var token: String? = null
        var showPromocode: Boolean? = null
        // Bit 0 marks token as read, bit 1 show_promocode; both present gives 3, token alone gives
        // 1.
        var bitMask0 = 0
        val input = decoder.c(descriptor)
        input.x()
        var shouldDecode = true
        while (shouldDecode) {
            // -1 ends the loop; any index other than 0 or 1 throws.
            when (val index = input.t(descriptor)) {
                -1 -> shouldDecode = false
                0 -> {
                    token = input.y(descriptor, index)
                    bitMask0 = bitMask0 or (1 shl 0)
                }

                1 -> {
                    showPromocode = input.F(descriptor, index, al.g_2.a, showPromocode) as Boolean?
                    bitMask0 = bitMask0 or (1 shl 1)
                }

                else -> throw n_2(index)
            }
        }
        input.b(descriptor)
        // The mask is passed on with the raw values, so absent fields can be told apart from
        // nulls.
        return CheckOtpResponse(bitMask0, token, showPromocode)
    }
}

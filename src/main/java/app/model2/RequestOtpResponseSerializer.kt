package app.model2

import kotlinx.serialization.internal.GeneratedSerializer as f0_2
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as g1_2
import kotlinx.serialization.internal.StringSerializer as r1_2
import kotlinx.serialization.UnknownFieldException as n_2
import kotlinx.serialization.descriptors.SerialDescriptor as g_2

object RequestOtpResponseSerializer : f0_2 {
    /**
     * Indices follow the k order: otp_id 0 and user_id 1 are required, new_user 2 is optional.
     */
    private val descriptor: g1_2 = g1_2("ru.veldarex.feature.registration.old.data.response.RequestOtpResponse", this, 3).apply {
        k("otp_id", false)
        k("user_id", false)
        k("new_user", true)
    }

    override fun a(): g_2 = descriptor

    /**
     * Element serializers in index order: two for the ids, then one for new_user.
     */
    override fun e(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(r1_2.a, r1_2.a, xk.a_2.c(al.g_2.a))

    override fun b(encoder: kotlinx.serialization.encoding.Encoder, value: Any) {
        val response = value as RequestOtpResponse
        val output = encoder.c(descriptor)
        output.E(0, response.otpId, descriptor)
        output.E(1, response.userId, descriptor)
        // The optional flag is written when defaults are encoded or when it is set
        if (output.t(descriptor) || response.newUser != null) {
            output.r(descriptor, 2, al.g_2.a, response.newUser)
        }
        output.b(descriptor)
    }

    override fun c() {}

    override fun d(decoder: kotlinx.serialization.encoding.Decoder): Any? {
        var otpId: String? = null
        var userId: String? = null
        var newUser: Boolean? = null
        // Bits 0, 1 and 2 mark otp_id, user_id and new_user as read; all three gives 7, only the
        // two ids gives 3.
        var bitMask0 = 0
        val input = decoder.c(descriptor)
        input.x()
        var shouldDecode = true
        while (shouldDecode) {
            // -1 ends the loop; any index above 2 throws.
            when (val index = input.t(descriptor)) {
                -1 -> shouldDecode = false
                0 -> {
                    otpId = input.y(descriptor, index)
                    bitMask0 = bitMask0 or (1 shl 0)
                }

                1 -> {
                    userId = input.y(descriptor, index)
                    bitMask0 = bitMask0 or (1 shl 1)
                }

                2 -> {
                    newUser = input.F(descriptor, index, al.g_2.a, newUser) as Boolean?
                    bitMask0 = bitMask0 or (1 shl 2)
                }

                else -> throw n_2(index)
            }
        }
        input.b(descriptor)
        // The mask goes with the values, so a missing field stays distinct from a decoded null.
        return RequestOtpResponse(bitMask0, otpId, userId, newUser)
    }
}

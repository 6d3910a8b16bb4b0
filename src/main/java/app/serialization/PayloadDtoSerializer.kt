package app.serialization

import kotlinx.serialization.internal.GeneratedSerializer as f0_2
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as g1_2
import kotlinx.serialization.internal.StringSerializer as r1_2
import com.bumptech.glide.d_2
import kotlinx.serialization.UnknownFieldException as n_2
import kotlinx.serialization.descriptors.SerialDescriptor as g_2

object PayloadDtoSerializer : f0_2<PayloadDto> {
    /**
     * Element indices 0 to 3 follow the order of the names below; encode and decode rely on it.
     */
    val instance = g1_2("ru.veldarex.core.network.impl.data.PayloadDto", this,
        4
    ).apply {
        k("access_token", false)
        k("device_id", false)
        k("user_id", false)
        k("api_token", false)
    }

    override fun a(): g_2 = instance

    override fun b(encoder: kotlinx.serialization.encoding.Encoder, value: PayloadDto) {
        val dto = value
        val output = encoder.c(instance)

        output.E(0, dto.accessToken, instance)
        output.E(1, dto.deviceId, instance)
        output.E(2, dto.userId, instance)
        output.E(3, dto.apiToken, instance)
        output.b(instance)
    }

    override fun c() {  }

    override fun d(decoder: kotlinx.serialization.encoding.Decoder): PayloadDto {
        val input = decoder.c(instance)
        input.x()

        // Each field sets one bit: access token 1, device id 2, user id 4, api token 8; all four
        // give 15.
        var seen = 0
        var accessToken: String? = null
        var deviceId: String? = null
        var userId: String? = null
        var apiToken: String? = null
        var shouldContinue = true

        while (shouldContinue) {
            // -1 ends the loop; any index outside 0 to 3 throws.
            when (val index = input.t(instance)) {
                -1 -> shouldContinue = false

                0 -> {
                    accessToken = input.y(instance, 0)
                    seen = seen or 1
                }
                1 -> {
                    deviceId = input.y(instance, 1)
                    seen = seen or 2
                }
                2 -> {
                    userId = input.y(instance, 2)
                    seen = seen or 4
                }
                3 -> {
                    apiToken = input.y(instance, 3)
                    seen = seen or 8
                }

                else -> throw n_2(index)
            }
        }

        input.b(instance)

        // All four fields are required
        if ((seen and 15) != 15) {
            // If this returns, a missing field still fails at the non-null assertions below.
            d_2.O1(seen, 15, instance)
        }

        val dto = PayloadDto(
            accessToken = accessToken!!,
            deviceId = deviceId!!,
            userId = userId!!,
            apiToken = apiToken!!
        )
        return dto
    }

    override fun e(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(
            r1_2.a,
            r1_2.a,
            r1_2.a,
            r1_2.a
        )
}

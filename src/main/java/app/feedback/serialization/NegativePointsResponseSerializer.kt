package app.feedback.serialization

import app.platform.g1_2
import app.platform.r1_2

/**
 * Reads and writes one optional string element, "destination"; the DTO replaces a missing one with
 * "none".
 */
object NegativePointsResponseSerializer : al.f0_2<NegativePointsResponseDto> {
    val descriptor: g1_2 = g1_2(
        "ru.veldarex.feature.feedback.impl.data.models.NegativePointsResponseDto",
        this,
        1,
    ).apply {
        k("destination", true)
    }

    override fun a(): yk.g_2 = descriptor

    override fun d(decoder: zk.c_2): NegativePointsResponseDto {
        var destination = null as String?
        // Bit 0 is set once "destination" has been read.
        var seen = 0
        val compoundInput = decoder.c(descriptor)
        compoundInput.x()
        var loop = true
        while (loop) {
            val decodeElementIndex = compoundInput.t(descriptor)
            if (decodeElementIndex != -1) {
                // Index -1 ends the loop; any index other than 0 throws.
                if (decodeElementIndex != 0) {
                    throw kotlinx.serialization.UnknownFieldException(decodeElementIndex)
                } else {
                    destination = compoundInput.y(this.descriptor, 0)
                    seen = seen or 1
                }
            } else {
                loop = false
            }
        }
        compoundInput.b(descriptor)
        // The mask tells the DTO whether "destination" was read, so it can fill in "none" when
        // absent.
        return NegativePointsResponseDto(seen, destination)
    }

    override fun e(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(r1_2.a)
    }

    override fun b(encoder: kotlinx.serialization.encoding.Encoder, value: NegativePointsResponseDto) {
        val compoundOutput = encoder.c(descriptor)
        // The default "none" is left out unless t(descriptor) is true. Decoding then restores
        // "none" through the DTO's fallback.
        if (compoundOutput.t(descriptor) || value.destination != "none") {
            compoundOutput.E(
                0,
                value.destination,
                descriptor,
            )
        }
        compoundOutput.b(
            descriptor,
        )
    }

    override fun c() {}
}

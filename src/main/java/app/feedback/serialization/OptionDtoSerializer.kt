package app.feedback.serialization

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as g1_2
import kotlinx.serialization.internal.StringSerializer as r1_2

object OptionDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<OptionDto> {

    val descriptor: g1_2 = g1_2(
        "ru.veldarex.feature.feedback.impl.data.models.OptionDto",
        this,
        2,
    ).apply {
        // Both elements may be absent, and both are read and written through nullable serializers.
        k("message", true)
        k("value", true)
    }

    override fun a(): kotlinx.serialization.descriptors.SerialDescriptor = descriptor

    override fun d(decoder: kotlinx.serialization.encoding.Decoder): OptionDto {
        var message = null as String?
        var value = null as String?
        // Bit 0 marks "message", bit 1 marks "value" as read.
        var seen = 0
        val compoundInput = decoder.c(descriptor)
        compoundInput.x()
        var loop = true
        while (loop) {
            val decodeElementIndex = compoundInput.t(descriptor)
            if (decodeElementIndex != -1) {
                // Index -1 ends the loop; any index other than 0 or 1 throws.
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        throw kotlinx.serialization.UnknownFieldException(decodeElementIndex)
                    } else {
                        value = compoundInput.F(
                            descriptor,
                            1,
                            r1_2.a,
                            value,
                        ) as String?
                        seen = seen or 2
                    }
                } else {
                    message = compoundInput.F(
                        descriptor,
                        0,
                        r1_2.a,
                        message,
                    ) as String?
                    seen = seen or 1
                }
            } else {
                loop = false
            }
        }
        compoundInput.b(descriptor)
        // The mask records which of the two keys were present in the input.
        return OptionDto(seen, message, value)
    }

    override fun e(): Array<kotlinx.serialization.KSerializer<*>> {
        // Order matches the element indices: message first, then value.
        return arrayOf(xk.a_2.c(r1_2.a), xk.a_2.c(r1_2.a))
    }

    override fun b(encoder: kotlinx.serialization.encoding.Encoder, value: OptionDto) {
        val compoundOutput = encoder.c(descriptor)
        // A null field is left out unless t(descriptor) is true, so null and absent encode the
        // same.
        if (compoundOutput.t(descriptor) || value.message != null) {
            compoundOutput.r(descriptor, 0, r1_2.a, value.message)
        }
        if (compoundOutput.t(descriptor) || value.value != null) {
            compoundOutput.r(descriptor, 1, r1_2.a, value.value)
        }
        compoundOutput.b(descriptor)
    }

    override fun c() {}
}

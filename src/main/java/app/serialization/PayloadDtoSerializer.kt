/*
 * Serializes PayloadDto as a structure of four required string elements under snake_case names.
 * The kotlinx.serialization internal API, hence the suppressions and opt-in, supplies the
 * descriptor type, the missing-field error and the child serializer list. serialize and
 * deserialize share the descriptor's element indexes, so the order of addElement calls fixes which
 * index means which field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object PayloadDtoSerializer : GeneratedSerializer<PayloadDto> {
    /**
     * Index 0 access_token, 1 device_id, 2 user_id, 3 api_token; serialize and the when in
     * deserialize depend on this order.
     */
    val instance: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.core.network.impl.data.PayloadDto", this,
        4
    ).apply {
        addElement("access_token", false)
        addElement("device_id", false)
        addElement("user_id", false)
        addElement("api_token", false)
    }

    override val descriptor: SerialDescriptor get() = instance

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: PayloadDto) {
        val dto = value
        val output = encoder.beginStructure(instance)

        output.encodeStringElement(instance, 0, dto.accessToken)
        output.encodeStringElement(instance, 1, dto.deviceId)
        output.encodeStringElement(instance, 2, dto.userId)
        output.encodeStringElement(instance, 3, dto.apiToken)
        output.endStructure(instance)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): PayloadDto {
        val input = decoder.beginStructure(instance)
        input.decodeSequentially()

        // Bitmask of fields read: 1 access_token, 2 device_id, 4 user_id, 8 api_token.
        var seen = 0
        var accessToken: String? = null
        var deviceId: String? = null
        var userId: String? = null
        var apiToken: String? = null
        var shouldContinue = true

        while (shouldContinue) {
            // -1 marks the end of the structure; any index outside 0 to 3 throws. A key seen twice
            // keeps its last value.
            when (val index = input.decodeElementIndex(instance)) {
                -1 -> shouldContinue = false

                0 -> {
                    accessToken = input.decodeStringElement(instance, 0)
                    seen = seen or 1
                }
                1 -> {
                    deviceId = input.decodeStringElement(instance, 1)
                    seen = seen or 2
                }
                2 -> {
                    userId = input.decodeStringElement(instance, 2)
                    seen = seen or 4
                }
                3 -> {
                    apiToken = input.decodeStringElement(instance, 3)
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(instance)

        // All four fields are required
        if ((seen and 15) != 15) {
            // For example, a payload without user_id leaves seen at 1 or 2 or 8 = 11, and 11 and
            // 15 is not 15, so the error is raised before construction.
            throwMissingFieldException(seen, 15, instance)
        }

        // The !! cannot fail here, because all four bits were checked above.
        val dto = PayloadDto(
            accessToken = accessToken!!,
            deviceId = deviceId!!,
            userId = userId!!,
            apiToken = apiToken!!
        )
        return dto
    }

    /**
     * Every element is a String, listed in index order.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer
        )
}

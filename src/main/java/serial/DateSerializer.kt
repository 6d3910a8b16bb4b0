/*
 * Converts Date values to and from strings in one fixed pattern for kotlinx.serialization,
 * declared as a primitive string named date.
 */
package serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateSerializer : KSerializer<Date> {

    /**
     * The pattern includes milliseconds and a numeric zone offset such as +0000. Locale and zone
     * are the device defaults at the time this object loads.
     */
    val formatter =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("date", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(formatter.format(value))
    }

    // Falls back to the current date when the value cannot be read or parsed
    override fun deserialize(decoder: Decoder): Date {
        // runCatching also catches a failed decodeString and a null result from parse. parse reads
        // from the start of the string and may stop before the end.
        return runCatching { formatter.parse(decoder.decodeString())!! }
            .getOrDefault(Date())
    }
}

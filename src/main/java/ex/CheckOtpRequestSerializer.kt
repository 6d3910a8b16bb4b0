/*
 * Converts CheckOtpRequest to and from kotlinx.serialization formats with explicit
 * element-by-element code, using an eight-element descriptor whose indices tie serialize,
 * deserialize and childSerializers together. Encoding writes all eight elements in index order.
 * Decoding takes elements in whatever order the decoder reports them and records each in one bit
 * of a mask. It then passes the values and the mask to the CheckOtpRequest constructor, which
 * rejects incomplete input. The file-level suppressions and opt-ins allow use of the library's
 * internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package ex

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException

object CheckOtpRequestSerializer : GeneratedSerializer<CheckOtpRequest> {

    /**
     * The first argument is the serial name and 8 is the element count, which must equal the
     * number of addElement calls below.
     */
    override val descriptor: SerialDescriptor
            = PluginGeneratedSerialDescriptor(
                    "ru.veldarex.feature.registration.old.data.request.CheckOtpRequest", CheckOtpRequestSerializer, 8)
                .apply {
                    addElement("code", isOptional = false)
                    // Wire names are set here and not taken from property names, so userId travels
                    // as user_id, and renaming the property leaves the format unchanged.
                    addElement("user_id", isOptional = false)
                    addElement("platform", isOptional = false)
                    addElement("appv", isOptional = false)
                    addElement("devm", isOptional = false)
                    addElement("devn", isOptional = false)
                    addElement("osname", isOptional = false)
                    addElement("delivery_guy", isOptional = false)
                }

    override fun serialize(encoder: Encoder, value: CheckOtpRequest) {
        val desc = descriptor
        val struct: CompositeEncoder = encoder.beginStructure(desc)
        with(struct) {
            encodeStringElement(desc, 0, value.code)
            encodeStringElement(desc, 1, value.userId)
            encodeStringElement(desc, 2, value.platform)
            encodeStringElement(desc, 3, value.appv)
            encodeStringElement(desc, 4, value.devm)
            encodeStringElement(desc, 5, value.devn)
            encodeStringElement(desc, 6, value.osname)
            /**
             * Index 7 is the only boolean; it must be written with the boolean call to agree with
             * the BooleanSerializer at the same position in childSerializers.
             */
            encodeBooleanElement(desc, 7, value.deliveryGuy)
        }
        struct.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): CheckOtpRequest {
        val desc = descriptor
        val struct = decoder.beginStructure(desc)
        struct.decodeSequentially()

        // Bit n records element n; the boolean starts false, but its bit still has to be set for
        // the constructor to accept the request.
        var _bits = 0
        var _code: String? = null
        var _userId: String? = null
        var _platform: String? = null
        var _appv: String? = null
        var _devm: String? = null
        var _devn: String? = null
        var _osname: String? = null
        var deliveryGuy = false

        // The loop ends when the decoder reports no more elements (-1); an index seen twice keeps
        // its last value, and any index outside 0..7 raises UnknownFieldException.
        field_loop@ while (true) {
            val index = struct.decodeElementIndex(desc)
            when (index) {
                0 -> {
                    _code = struct.decodeStringElement(desc, index)
                    _bits = _bits or 0x00000001
                }
                1 -> {
                    _userId = struct.decodeStringElement(desc, index)
                    _bits = _bits or 0x00000002
                }
                2 -> {
                    _platform = struct.decodeStringElement(desc, index)
                    _bits = _bits or 0x00000004
                }
                3 -> {
                    _appv = struct.decodeStringElement(desc, index)
                    _bits = _bits or 0x00000008
                }
                4 -> {
                    _devm = struct.decodeStringElement(desc, index)
                    _bits = _bits or 0x00000010
                }
                5 -> {
                    _devn = struct.decodeStringElement(desc, index)
                    _bits = _bits or 0x00000020
                }
                6 -> {
                    _osname = struct.decodeStringElement(desc, index)
                    _bits = _bits or 0x00000040
                }
                7 -> {
                    deliveryGuy = struct.decodeBooleanElement(desc, index)
                    _bits = _bits or 0x00000080
                }
                // no more elements
                -1 -> break@field_loop
                else -> throw UnknownFieldException(index)
            }
        }

        struct.endStructure(desc)

        // The mask goes first so the constructor can check that all eight elements were read
        // before unwrapping the nullable strings.
        return CheckOtpRequest(_bits, _code, _userId, _platform, _appv, _devm, _devn, _osname, deliveryGuy)
    }

    /**
     * One serializer per element in index order: seven strings, then one boolean for delivery_guy.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, BooleanSerializer)
}

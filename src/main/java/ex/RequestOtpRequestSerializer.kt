/*
 * Converts RequestOtpRequest to and from kotlinx.serialization formats with explicit
 * element-by-element code. serialize writes all eighteen elements with the matching string or
 * boolean call. deserialize accepts them in any order and sets one mask bit per element. It then
 * hands the mask and values to the RequestOtpRequest constructor, which rejects incomplete input.
 * Adding a field touches every part at the same new index: an addElement call and the count, an
 * encode call, a decode branch with the next bit, a constructor argument, and a childSerializers
 * entry.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ex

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

object RequestOtpRequestSerializer : GeneratedSerializer<RequestOtpRequest> {
    /**
     * Eighteen elements, and the 18 passed here must match the addElement calls. Indices 0..17
     * must stay aligned with serialize, the deserialize bit positions and childSerializers. The wire order
     * follows this list, which matches the property order in RequestOtpRequest.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.veldarex.feature.registration.old.data.request.RequestOtpRequest", RequestOtpRequestSerializer,
        18
    ).apply {
        // Wire names are fixed here, so properties such as adAccess and appDir travel as ad_access
        // and app_dir whatever their Kotlin names are.
        addElement("phone", isOptional = false)
        addElement("ad_access", isOptional = false)
        addElement("personal_data_access", isOptional = false)
        addElement("vendor_id", isOptional = false)
        addElement("platform", isOptional = false)
        addElement("keychain_token", isOptional = false)
        addElement("osname", isOptional = false)
        addElement("appv", isOptional = false)
        addElement("delivery_guy", isOptional = false)
        addElement("dev", isOptional = false)
        addElement("devn", isOptional = false)
        addElement("mcc", isOptional = false)
        addElement("app", isOptional = false)
        addElement("process", isOptional = false)
        addElement("app_dir", isOptional = false)
        addElement("emulator", isOptional = false)
        addElement("devm", isOptional = false)
        addElement("sign", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: RequestOtpRequest) {
        val desc = descriptor
        val struct: CompositeEncoder = encoder.beginStructure(desc)
        with(struct) {
            encodeStringElement(desc, 0, value.phone)
            /**
             * Boolean elements, like the strings, take the descriptor first, then the index, then the value.
             */
            encodeBooleanElement(desc, 1, value.adAccess)
            encodeBooleanElement(desc, 2, value.personalDataAccess)
            encodeStringElement(desc, 3, value.vendorId)
            encodeStringElement(desc, 4, value.platform)
            encodeStringElement(desc, 5, value.keychainToken)
            encodeStringElement(desc, 6, value.osname)
            encodeStringElement(desc, 7, value.appv)
            /**
             * Each call writes under the name at its index, so exchanging 8 and 9 would send
             * deliveryGuy as dev and dev as delivery_guy.
             */
            encodeBooleanElement(desc, 8, value.deliveryGuy)
            encodeBooleanElement(desc, 9, value.dev)
            encodeStringElement(desc, 10, value.devn)
            encodeStringElement(desc, 11, value.mcc)
            encodeStringElement(desc, 12, value.app)
            encodeStringElement(desc, 13, value.process)
            encodeStringElement(desc, 14, value.appDir)
            encodeBooleanElement(desc, 15, value.emulator)
            encodeStringElement(desc, 16, value.devm)
            encodeStringElement(desc, 17, value.sign)
        }
        // endStructure closes the object only after all eighteen writes, pairing with the
        // beginStructure call above.
        struct.endStructure(desc)
    }


    override fun deserialize(decoder: Decoder): RequestOtpRequest {
        val desc = descriptor
        val struct = decoder.beginStructure(desc)
        struct.decodeSequentially()

        // Bit n of the mask marks element n; a complete object ends with 0x3ffff, which the
        // constructor checks.
        var _bits = 0
        var _phone: String? = null
        // These false and null defaults never reach a returned object, because a missing element
        // leaves its bit clear and the constructor throws.
        var adAccess = false
        var personalDataAccess = false
        var _vendorId: String? = null
        var _platform: String? = null
        var _keychainToken: String? = null
        var _osname: String? = null
        var _appv: String? = null
        var deliveryGuy = false
        var dev = false
        var _devn: String? = null
        var _mcc: String? = null
        var _app: String? = null
        var _process: String? = null
        var _appDir: String? = null
        var emulator = false
        var _devm: String? = null
        var _sign: String? = null

        // Elements are taken in whatever order the decoder reports them; a repeated index
        // overwrites the earlier value, -1 ends the loop, and any other index outside 0..17 throws
        // UnknownFieldException.
        field_loop@ while (true) {
            val index = struct.decodeElementIndex(desc)
            when (index) {
                0 -> {
                    _phone = struct.decodeStringElement(desc, index)
                    // The binary literals show the bit position directly: the number of zeros
                    // after the 1 equals the element index, so index 5 sets 0b100000.
                    _bits = _bits or 0b1
                }
                1 -> {
                    adAccess = struct.decodeBooleanElement(desc, index)
                    _bits = _bits or 0b10
                }
                2 -> {
                    personalDataAccess = struct.decodeBooleanElement(desc, index)
                    _bits = _bits or 0b100
                }
                3 -> {
                    _vendorId = struct.decodeStringElement(desc, index)
                    _bits = _bits or 0b1000
                }
                4 -> {
                    _platform = struct.decodeStringElement(desc, index)
                    _bits = _bits or 0b10000
                }
                5 -> {
                    _keychainToken = struct.decodeStringElement(desc, index)
                    _bits = _bits or 0b100000
                }
                6 -> {
                    _osname = struct.decodeStringElement(desc, index)
                    _bits = _bits or 0b1000000
                }
                7 -> {
                    _appv = struct.decodeStringElement(desc, index)
                    _bits = _bits or 0b10000000
                }
                8 -> {
                    deliveryGuy = struct.decodeBooleanElement(desc, index)
                    _bits = _bits or 0b100000000
                }
                9 -> {
                    dev = struct.decodeBooleanElement(desc, index)
                    _bits = _bits or 0b1000000000
                }
                10 -> {
                    _devn = struct.decodeStringElement(desc, index)
                    _bits = _bits or 0b10000000000
                }
                11 -> {
                    _mcc = struct.decodeStringElement(desc, index)
                    _bits = _bits or 0b100000000000
                }
                12 -> {
                    _app = struct.decodeStringElement(desc, index)
                    _bits = _bits or 0b1000000000000
                }
                13 -> {
                    _process = struct.decodeStringElement(desc, index)
                    _bits = _bits or 0b10000000000000
                }
                14 -> {
                    _appDir = struct.decodeStringElement(desc, index)
                    _bits = _bits or 0b100000000000000
                }
                15 -> {
                    emulator = struct.decodeBooleanElement(desc, index)
                    _bits = _bits or 0b1000000000000000
                }
                16 -> {
                    _devm = struct.decodeStringElement(desc, index)
                    _bits = _bits or 0b10000000000000000
                }
                17 -> {
                    _sign = struct.decodeStringElement(desc, index)
                    // Index 17 sets bit 17, which is 0x20000, the highest bit of the 0x3ffff mask.
                    _bits = _bits or 0b100000000000000000
                }
                // no more elements
                -1 -> break@field_loop
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure runs only after the loop, so the decoder has consumed every element before
        // the object is built.
        struct.endStructure(desc)

        // Arguments follow the constructor's order, mask first, which matches element order;
        // swapping two string arguments would still compile and exchange their values.
        return RequestOtpRequest(
            _bits, _phone, adAccess, personalDataAccess, _vendorId, _platform, _keychainToken, _osname, _appv,
            deliveryGuy, dev, _devn, _mcc, _app, _process, _appDir, emulator, _devm, _sign
        )
    }

    /**
     * The five BooleanSerializer entries sit at 1, 2, 8, 9 and 15, the same indices that serialize
     * writes with encodeBooleanElement; every other index is a string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer,
            BooleanSerializer,
            BooleanSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            BooleanSerializer,
            BooleanSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            BooleanSerializer,
            StringSerializer,
            StringSerializer
        )
}

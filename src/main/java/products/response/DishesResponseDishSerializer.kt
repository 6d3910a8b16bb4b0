/*
 * Maps PaymentResult to and from a nine-key structure. By index, the keys id, title, image,
 * description, info, cook_time, is_combo, banner and composition carry code, message, reference,
 * timestamp, breakdown, attempts, success, error and hint. Only banner is optional: serialize
 * writes the other eight keys on every call and writes banner only when error is set or defaults
 * are encoded. deserialize fills locals in any key order, records each index it reads in a
 * bitmask, and passes that mask first to the PaymentResult constructor. The nested values go
 * through DishInfoSerializer and DishBannerSerializer, which childSerializers reuses.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object DishesResponseDishSerializer : GeneratedSerializer<PaymentResult> {
    /**
     * Nine elements. false marks a key the input must contain; banner, marked true, is the only
     * key that may be missing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.DishesResponse.Dish", DishesResponseDishSerializer, 9).apply {
        addElement("id", false)
        addElement("title", false)
        addElement("image", false)
        addElement("description", false)
        addElement("info", false)
        addElement("cook_time", false)
        addElement("is_combo", false)
        addElement("banner", true)
        addElement("composition", false)
    }

    override fun serialize(encoder: Encoder, value: PaymentResult) {
        val output = encoder.beginStructure(descriptor)
        // The indexes used here must equal those in the descriptor and in deserialize; changing
        // the order on one side alone would swap values between keys.
        output.encodeIntElement(descriptor, 0, value.code)
        output.encodeStringElement(descriptor, 1, value.message)
        output.encodeStringElement(descriptor, 2, value.reference)
        output.encodeStringElement(descriptor, 3, value.timestamp)
        output.encodeSerializableElement(descriptor, 4, DishInfoSerializer, value.breakdown)
        output.encodeIntElement(descriptor, 5, value.attempts)
        // A null success is still written, as an explicit null, because is_combo is a required
        // key.
        output.encodeNullableSerializableElement(descriptor, 6, BooleanSerializer, value.success)
        // banner is left out when error is null, unless the encoder is set to encode defaults.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.error != null) {
            output.encodeNullableSerializableElement(descriptor, 7, DishBannerSerializer, value.error)
        }
        output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.hint)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PaymentResult {
        val input = decoder.beginStructure(descriptor)
        // The result is not used: elements are always read by index
        input.decodeSequentially()
        // id and cookTime start at 0; a missing id or cook_time is caught by PaymentResult, which
        // checks the seen bits of the eight required elements.
        var id = 0
        var title: String? = null
        var image: String? = null
        var description: String? = null
        var info: AmountBreakdown? = null
        var cookTime = 0
        // is_combo, banner and composition accept an explicit null; only banner may be missing, and
        // then it stays null.
        var isCombo: Boolean? = null
        var banner: ErrorInfo? = null
        var composition: String? = null
        // Bit i is set once element i is read.
        var seen = 0
        var isRunning = true
        while (isRunning) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> isRunning = false
                0 -> id = input.decodeIntElement(descriptor, 0)
                1 -> title = input.decodeStringElement(descriptor, 1)
                2 -> image = input.decodeStringElement(descriptor, 2)
                3 -> description = input.decodeStringElement(descriptor, 3)
                4 -> info = input.decodeSerializableElement(descriptor, 4, DishInfoSerializer, info)
                5 -> cookTime = input.decodeIntElement(descriptor, 5)
                6 -> isCombo = input.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer, isCombo)
                7 -> banner = input.decodeNullableSerializableElement(descriptor, 7, DishBannerSerializer, banner)
                8 -> composition = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, composition)
                else -> throw UnknownFieldException(index)
            }
            // Each index maps to one bit. For example, reading cook_time (index 5) ORs in 1 shl 5
            // = 32. The guard keeps the -1 end marker out of the mask.
            if (index >= 0) seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        // title, image, description and info pass through !!, so input that lacks any of them
        // throws NullPointerException before the constructor runs.
        return PaymentResult(
            seen,
            id,
            title!!,
            image!!,
            description!!,
            info!!,
            cookTime,
            isCombo,
            banner,
            composition
        )
    }

    /**
     * The order mirrors the descriptor. The last three entries are nullable, which lets is_combo,
     * banner and composition carry an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            IntSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            DishInfoSerializer,
            IntSerializer,
            BooleanSerializer.nullable,
            DishBannerSerializer.nullable,
            StringSerializer.nullable
        )
}

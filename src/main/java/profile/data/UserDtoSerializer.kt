/*
 * Converts UserDto, a structure of thirteen elements, to and from the format by hand. The bonuses
 * object goes to BonusesDtoSerializer, each social media entry to SocialMediaDto's serializer,
 * each discount to DiscountDto's serializer, and the creation date to whatever contextual Date
 * serializer the format's module supplies. Decoding records every element index it reads in a
 * bitmask and requires indices 0 to 9 before it builds the object, while 10 to 12 may be absent.
 * Encoding mirrors this: elements 0 to 9 are always handed to the encoder, and 10 to 12 only when
 * non-null or when the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile.data

import java.util.Date
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The plugin-generated descriptor supplies indices 0 to 12 in UserDto's property order, so
 * inserting or reordering a property shifts both these indices and the meaning of the 0x3ff mask.
 */
@Serializer(forClass = UserDto::class)
internal object UserDtoSerializer : KSerializer<UserDto> {

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): UserDto = decoder.decodeStructure(descriptor){
        var discounts: List<DiscountDto>? = null
        var createdAt: Date? = null
        var bonuses: BonusesDto? = null
        var socialMedia: List<SocialMediaDto>? = null

        // Required elements also live in nullable locals, because they are filled only as keys
        // arrive. The mask, not these nulls, shows whether a key was present, since display_name
        // and the other nullable required keys may legitimately carry null.
        var id: String? = null
        var displayName: String? = null
        var phone: String? = null
        var avatar: String? = null
        var referral: String? = null
        var bonusAmount: Int? = null
        var addressesQuantity: Int? = null
        var ordersCount: Int? = null
        var messagesUnreadCount: Int? = null
        // Битовая маска прочитанных полей
        var seen = 0

        while (true) {
            val index = decodeElementIndex(descriptor)
            when(index) {
                // decodeStringElement yields a non-null String, which is what lets id!! below
                // hold.
                0 -> id = decodeStringElement(descriptor, index)
                1 -> displayName = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = String.serializer().nullable,
                    previousValue = displayName
                )
                2 -> phone = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = String.serializer().nullable,
                    previousValue = phone
                )
                3 -> avatar = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = String.serializer().nullable,
                    previousValue = avatar
                )
                4 -> referral = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = String.serializer().nullable,
                    previousValue = referral
                )
                5 -> bonusAmount = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = Int.serializer().nullable,
                    previousValue = bonusAmount
                )
                6 -> addressesQuantity = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = Int.serializer().nullable,
                    previousValue = addressesQuantity
                )
                7 -> ordersCount = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = Int.serializer().nullable,
                    previousValue = ordersCount
                )
                // discounts is a required key, but its value may be null; each entry is decoded by
                // DiscountDto.serializer().
                8 -> discounts = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = ListSerializer(DiscountDto.serializer()),
                    previousValue = discounts
                )
                9 -> messagesUnreadCount = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = Int.serializer().nullable,
                    previousValue = messagesUnreadCount
                )
                // ContextualSerializer looks up a Date serializer in the decoder's
                // SerializersModule at run time. If none is registered, a present created_at fails
                // with SerializationException.
                10 -> createdAt = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = ContextualSerializer(Date::class),
                    previousValue = createdAt
                )
                // Nested bonuses data is decoded with BonusesDtoSerializer, so its own fields
                // follow that serializer's rules.
                11 -> bonuses = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = BonusesDtoSerializer,
                    previousValue = bonuses
                )
                12 -> socialMedia = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = ListSerializer(SocialMediaDto.serializer()),
                    previousValue = socialMedia
                )
                // DECODE_DONE breaks out before the mask update, so its negative value is never
                // shifted into seen. An index above 12 is rejected.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
            // Each decoded element sets bit index. For example, reading id, phone and bonuses
            // gives 1 or 4 or 2048, which is 0x805. Bits 10 to 12 are recorded but never checked.
            seen = seen or (1 shl index)
        }

        // Поля с 0 по 9 обязательны
        if ((seen and 0x3ff) != 0x3ff) {
            // 0x3ff has bits 0 to 9 set. In the 0x805 example, seen and 0x3ff is 0x005, so the
            // check fails and the library reports the required elements whose bits are unset, such
            // as display_name. A key given with a null value still sets its bit and passes.
            throwMissingFieldException(seen, 0x3ff, descriptor)
        }

        // id!! cannot throw here, because bit 0 is set only after decodeStringElement has stored a
        // non-null String.
        UserDto(
            id = id!!,
            displayName = displayName,
            phone = phone,
            avatar = avatar,
            referral = referral,
            bonusAmount = bonusAmount,
            addressesQuantity = addressesQuantity,
            ordersCount = ordersCount,
            discounts = discounts,
            messagesUnreadCount = messagesUnreadCount,
            createdAt = createdAt,
            bonuses = bonuses,
            socialMedia = socialMedia
        )
    }

    /**
     * Elements 0 to 9 are passed to the encoder even when null, unlike 10 to 12, which matches
     * deserialize's demand that those keys be present. How a null is rendered is left to the
     * format's encoder.
     */
    override fun serialize(encoder: Encoder, value: UserDto): Unit =
        encoder.encodeStructure(descriptor) {
            // id is non-null in UserDto, so it goes through the plain string element call instead
            // of a nullable serializer.
            encodeStringElement(
                descriptor = descriptor,
                index = 0,
                value = value.id
            )
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = String.serializer().nullable,
                value = value.displayName
            )
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = String.serializer().nullable,
                value = value.phone
            )
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = String.serializer().nullable,
                value = value.avatar
            )
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 4,
                serializer = String.serializer().nullable,
                value = value.referral
            )
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 5,
                serializer = Int.serializer().nullable,
                value = value.bonusAmount
            )
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 6,
                serializer = Int.serializer().nullable,
                value = value.addressesQuantity
            )
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 7,
                serializer = Int.serializer().nullable,
                value = value.ordersCount
            )
            // The discounts list is written entry by entry with DiscountDto.serializer().
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 8,
                serializer = ListSerializer(DiscountDto.serializer()),
                value = value.discounts
            )
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 9,
                serializer = Int.serializer().nullable,
                value = value.messagesUnreadCount
            )

            // Optional elements are skipped when null unless shouldEncodeElementDefault reports
            // that the format encodes defaults. For example, a user without a creation date and
            // with defaults off produces no created_at key.
            if (shouldEncodeElementDefault(descriptor, 10) || value.createdAt != null) {
                encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 10,
                    serializer = ContextualSerializer(Date::class),
                    value = value.createdAt
                )
            }
            // bonuses is written through BonusesDtoSerializer, which applies the same
            // null-skipping rule to its own fields.
            if (shouldEncodeElementDefault(descriptor, 11) || value.bonuses != null) {
                encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 11,
                    serializer = BonusesDtoSerializer,
                    value = value.bonuses
                )
            }
            // An empty social media list is non-null, so it is written even with defaults off.
            if (shouldEncodeElementDefault(descriptor, 12) || value.socialMedia != null) {
                encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 12,
                    serializer = ListSerializer(SocialMediaDto.serializer()),
                    value = value.socialMedia
                )
            }
        }
}

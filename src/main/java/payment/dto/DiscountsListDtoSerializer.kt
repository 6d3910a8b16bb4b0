// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Same pattern as CompanyDiscountDtoSerializer with one optional element, company_discounts, whose
 * items go through CompanyDiscountDtoSerializer via the companion's list serializer.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
public object DiscountsListDtoSerializer : GeneratedSerializer<DiscountsListDto> {
  /**
   * Element 0 is optional, so an object without company_discounts decodes to a null list rather
   * than failing.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.feature.payment.impl.paymentways.data.models.DiscountsListDto", this, 1).also {
      it.addElement("company_discounts", true)
      
    }

  override fun serialize(encoder: Encoder, value: DiscountsListDto) {
    val compositeOutput = encoder.beginStructure(descriptor)
    // A null list is omitted unless the format encodes defaults; the unchecked cast holds because
    // index 0 of the companion array is a list serializer of CompanyDiscountDto.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.companyDiscounts != null) compositeOutput.encodeNullableSerializableElement(descriptor, 0, DiscountsListDto.`$childSerializers`[0] as KSerializer<List<CompanyDiscountDto>>, value.companyDiscounts)
    compositeOutput.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): DiscountsListDto {
    var companyDiscounts: kotlin.collections.List<CompanyDiscountDto>? = null
    // One bit per element that was present in the input.
    val bitMask = IntArray(1)
    val compositeInput = decoder.beginStructure(descriptor)
    mainLoop@ while (true) {
      val index = compositeInput.decodeElementIndex(descriptor)
      when (index) {
        0 -> {
          // Sets bit 0x1 so the constructor call below keeps the decoded list; without the bit the
          // field stays null.
          companyDiscounts = compositeInput.decodeNullableSerializableElement(descriptor, 0, DiscountsListDto.`$childSerializers`[0] as KSerializer<List<CompanyDiscountDto>>, companyDiscounts)
          bitMask[0] = bitMask[0] or 0x1
        }
        CompositeDecoder.DECODE_DONE -> break@mainLoop
        else -> throw UnknownFieldException(index)
      }
    }
    compositeInput.endStructure(descriptor)
    // An input with no keys leaves the mask at 0 and yields a DiscountsListDto with a null list,
    // not an empty one.
    return DiscountsListDto(
      if (bitMask[0] and 0x1 == 0) null else companyDiscounts
    )
  }

  /**
   * Wraps the companion's list serializer as nullable to match the field's type.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    (DiscountsListDto.`$childSerializers`[0] as KSerializer<List<CompanyDiscountDto>>).nullable
  )
}

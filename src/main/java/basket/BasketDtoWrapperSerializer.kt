// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package basket

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

public object BasketDtoWrapperSerializer : GeneratedSerializer<BasketDtoWrapper> {
    /**
     * Serial descriptor with one element; the count 1 must equal the number of addElement calls,
     * and isOptional false makes basket required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.basket.impl.data.models.BasketDtoWrapper",
            this, 1).apply {
        addElement("basket", false)
    }

    public override fun serialize(encoder: Encoder, `value`: BasketDtoWrapper) {
        val output_ = encoder.beginStructure(descriptor)
        // Element index 0 is the position of basket in the descriptor, and BasketDtoSerializer
        // writes the nested value.
        output_.encodeSerializableElement(descriptor, 0, BasketDtoSerializer, value.basket)
        output_.endStructure(descriptor)
    }

    public fun onAttach() {
    }

    @OptIn(InternalSerializationApi::class)
    public override fun deserialize(decoder: Decoder): BasketDtoWrapper {
        val input_ = decoder.beginStructure(descriptor)
        input_.decodeSequentially()
        var basket: BasketDto? = null
        // Bit 0x1 records that basket was read, e.g. the mask is 0 before element 0 arrives and 1
        // after.
        var bitMask0_: Int = 0
        loop@ while (true) {
            // decodeElementIndex returns -1 when the object ends; any index other than 0 is
            // rejected with UnknownFieldException.
            when (val index_ = input_.decodeElementIndex(descriptor)) {
                0 -> {
                    // Passes the earlier value only when the key repeats, so the decoder can merge
                    // or replace it instead of starting from null.
                    basket = input_.decodeSerializableElement(descriptor, 0,
                            BasketDtoSerializer, if (bitMask0_ and 0x1 == 0) null else basket)
                    bitMask0_ = bitMask0_ or 0x1
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(index_)
            }
        }
        input_.endStructure(descriptor)
        // "basket" is required
        if (bitMask0_ and 0x1 != 0x1) {
            throwMissingFieldException(bitMask0_, 0x1, descriptor)
        }
        // The mask check above ensures basket was assigned: a mask of 1 passes, and a mask of 0
        // throws a missing field error before reaching here.
        return BasketDtoWrapper(basket!!)
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BasketDtoSerializer)
}

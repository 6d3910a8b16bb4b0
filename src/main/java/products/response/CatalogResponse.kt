package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * The catalog: its widgets ("data") and its meta data with the kitchen ("meta_data", may be
 * null). Uses CatalogResponseSerializer, which reads the widget list serializer from
 * [childSerializers].
 */
@Serializable(CatalogResponseSerializer::class)
data class CatalogResponse(
    val data: List<Block>,
    val metaData: CatalogMetaData?,
) {
    companion object {
        internal val childSerializers: Array<KSerializer<*>> = arrayOf(
            ListSerializer(BlockSerializer),
            CatalogMetaDataSerializer.nullable,
        )
    }
}

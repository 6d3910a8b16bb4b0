package products.response

import kotlinx.serialization.Serializable

/** The "meta_data" object of the catalog. Uses CatalogMetaDataSerializer; the kitchen may be null. */
@Serializable(CatalogMetaDataSerializer::class)
data class CatalogMetaData(
    val kitchen: CatalogKitchen?,
)

package products.response

import kotlinx.serialization.Serializable

/** The "meta_data" object of the menu response. Uses MenuMetaDataSerializer; "kitchen" is required. */
@Serializable(MenuMetaDataSerializer::class)
data class MenuMetaData(
    val kitchen: Kitchen,
)

package address3

import coroutine.AddressComment

/**
 * Data class: equality includes isSelected, so a selection change yields an unequal item.
 */
internal data class AddressListItemModel(val id: String,
                                         val address: String,
                                         val comment: AddressComment,
                                         val isSelected: Boolean)

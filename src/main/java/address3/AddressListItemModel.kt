/*
 * Holds one address row; copy() shares the same comment flow, so comment edits reach every copy of
 * the row.
 */
package address3

import kotlinx.coroutines.flow.MutableStateFlow

internal data class AddressListItemModel(val id: String,
                                         val address: String,
                                         val comment: MutableStateFlow<String>,
                                         val isSelected: Boolean)

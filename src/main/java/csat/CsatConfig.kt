/*
 * Holds the texts and image links for a csat prompt and its success screen.
 */
package csat

import kotlinx.collections.immutable.ImmutableList as ItemList

data class Csat(
    val title: String?,
    val iconsUrl: ItemList<String>?,
    val commentTitle: String,
    val sendButton: String,
    val successImageUrl: String,
    val successTitle: String,
    val successButton: String
)

/*
 * Holds the title, logo, link, colours and background of a collaboration block, and is java.io
 * Serializable.
 */
package app.model

import kotlinx.collections.immutable.ImmutableList
import java.io.Serializable

data class Collaboration(
    val title: String,
    val logoUrl: String,
    val link: String,
    val linkColor: Int,
    val titleColor: Int,
    val buttonColor: Int,
    val buttonTextColor: Int,
    val backgroundColor: ImmutableList<Int>,
    val backgroundImageUrl: String
) : Serializable

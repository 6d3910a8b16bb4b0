/*
 * Holds nutrition figures, an optional composition text and an immutable list of content strings.
 */
package app.model

import kotlinx.collections.immutable.ImmutableList as ItemList

data class Info(
        val composition: String?,
        val carb: Int,
        val protein: Int,
        val fat: Int,
        val weight: Int,
        val calories: Int,
        val content: ItemList<String>)

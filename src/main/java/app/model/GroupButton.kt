/*
 * Holds an optional title and its optional themed colors.
 */
package app.model

data class GroupButton(
        val title: String?,
        val titleColors: ThemedColors?)

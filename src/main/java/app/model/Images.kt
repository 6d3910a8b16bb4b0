/*
 * Holds large, medium and small image URLs plus a background, each optional.
 */
package app.model

data class Images(
        val largeUrl: String?,
        val mediumUrl: String?,
        val smallUrl: String?,
        val background: String?)

/*
 * Pairs an image string with a name for a plain menu entry.
 */
package app.catalog

data class SimpleMenuItem(val image: String, val name: String)

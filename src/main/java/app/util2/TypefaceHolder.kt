/*
 * Holds a single Long color value fixed at construction.
 */
package app.util2

class TypefaceHolder(
    val color: Long
)

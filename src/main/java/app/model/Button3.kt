/*
 * Wraps a button's text, and its toString names it Button rather than Button3.
 */
package app.model

data class Button3(val text:String) {
    override fun toString(): String = "Button(text=$text)"
}

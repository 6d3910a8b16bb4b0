/*
 * Screen event holding a message, passing "Error" to ScreenEvent as its name.
 */
package app.events

data class NewCardActionError(val message: String) : ScreenEvent("Error") {
    override fun toString(): String = "Error(message=$message)"
}

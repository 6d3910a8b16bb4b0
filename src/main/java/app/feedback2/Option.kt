/*
 * One feedback option: an id paired with its message text.
 */
package app.feedback2

data class Option(
    val id: String,
    val message: String
)

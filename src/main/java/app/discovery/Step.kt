/*
 * One titled step and whether it is checked.
 */
package app.discovery

data class Step(
    val checked: Boolean,
    val title: String,
)

/*
 * One discount widget checklist step, with its title and checked flag.
 */
package app.kitchen

public data class StepUi(
    val checked: Boolean,
    val title: String,
)

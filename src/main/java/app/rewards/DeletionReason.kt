/*
 * Pairs a deletion reason's code with its value text.
 */
package app.rewards

data class DeletionReason(
    val code: String,
    val value: String,
)

/*
 * A () -> Unit tagged with index; invoking it simply runs action.
 */
package app.supergroup

internal class SlotAction(
    val index: Int,
    val action: () -> Unit
) : () -> Unit by action

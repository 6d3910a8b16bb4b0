package z1

/**
 * The controller of a sheet (app.bonuses2.ConditionalDismissAction's `sheetState`): [dismiss]
 * closes the sheet at once, without an animation.
 */
interface Controller {
    fun dismiss()
}

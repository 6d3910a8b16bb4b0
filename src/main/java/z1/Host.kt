package z1

/**
 * The host that shows a sheet (app.bonuses2.ConditionalDismissAction's `host`): [setVisible]
 * shows or hides it.
 */
interface Host {
    fun setVisible(visible: Boolean)
}

/*
 * Wraps a click callback so that invoking it runs onClick only if enabled was true when the
 * instance was built; all three variant branches act alike.
 */
package app.layout

class ConditionalClick(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val variant: Int
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> {
                if (enabled) {
                    onClick()
                }
            }
            1 -> {
                if (enabled) {
                    onClick()
                }
            }
            else -> {
                if (enabled) {
                    onClick()
                }
            }
        }
    }
}

/*
 * Bundles six optional text-field callbacks, each null unless supplied. Default is the instance
 * with every callback unset.
 */
package app.adapters

data class TextFieldCallbacks(
    val onValueChange: ((Any?) -> Unit)? = null,
    val onFocusChange: ((Any?) -> Unit)? = null,
    val onImeAction: ((Any?) -> Unit)? = null,
    val onSelectionChange: ((Any?) -> Unit)? = null,
    val onCursorChange: ((Any?) -> Unit)? = null,
    val onLayoutChange: ((Any?) -> Unit)? = null
) {
    companion object {
        val Default = TextFieldCallbacks()
    }
}

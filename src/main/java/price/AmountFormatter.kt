package price

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Offset mapping of an amount field shown as "<amount> ₽" (TypeSystemAdapter's transformation):
 * the amount's characters keep their offsets, and offsets in the " ₽" suffix map back to the end of
 * the amount. [kind] tells the app's field mappings apart; 3, the amount's, is the only one here.
 */
class AmountFormatter(val kind: Int, private val amount: String) : OffsetMapping {

    override fun originalToTransformed(offset: Int): Int = offset.coerceIn(0, amount.length)

    override fun transformedToOriginal(offset: Int): Int = offset.coerceIn(0, amount.length)
}

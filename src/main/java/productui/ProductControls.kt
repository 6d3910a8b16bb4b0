package productui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import product.Product

/** The product's title in its row. */
@Composable
fun ProductTitle(scope: RowScope, product: Product) {
    Text(product.title, fontWeight = FontWeight.Medium)
}

/** The button that puts the product in the cart. */
@Composable
fun AddToCartButton(enabled: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, enabled = enabled) { Text("+") }
}

/** The product's quantity between the minus and plus buttons. */
@Composable
fun QuantityCounter(quantity: Int, onMinus: () -> Unit, onPlus: () -> Unit) {
    TextButton(onClick = onMinus) { Text("-") }
    Text(quantity.toString())
    TextButton(onClick = onPlus) { Text("+") }
}

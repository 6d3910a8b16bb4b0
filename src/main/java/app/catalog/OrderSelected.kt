/*
 * Action for a chosen order id; isSelected is always true.
 */
package app.catalog

class OrderSelected(val orderId: String) : CatalogAction() {
    val isSelected: Boolean = true
}

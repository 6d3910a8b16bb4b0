package product

/** A product of the catalog and its stock. */
data class Product(val id: String, val title: String, val stock: Stock) {
    data class Stock(val soldOut: Boolean)
}

/*
 * One discount line of a basket, with optional description and hint.
 */
package app.model.basket

data class BasketDiscount(
    val desc: String?, val hint: String?
)

package order

/**
 * The order screen's state: either the order's card or, with [showMessage], the message shown
 * in its place (a failed load, with a button to try again). [address] is where the order goes.
 */
data class OrderUiState(
    val showMessage: Boolean,
    val content: OrderContent,
    val address: String,
) {
    companion object {
        /** Before the order has loaded: an empty card. */
        val EMPTY = OrderUiState(
            showMessage = false,
            content = OrderContent(OrderMessage("", "", "", ""), OrderCard("", null, "", "", "")),
            address = "",
        )
    }
}

/** What the order screen shows: the [message] in place of the card, and the [order]'s card. */
data class OrderContent(
    val message: OrderMessage,
    val order: OrderCard,
)

/**
 * A full-screen message: [title] is its image, [subtitle] the heading, [submission] the text and
 * [notice] the button's label.
 */
data class OrderMessage(
    val title: String,
    val subtitle: String,
    val submission: String,
    val notice: String,
)

/**
 * The order's card: [serial] is the partner's image, [form] the order's number as a title,
 * [status] the status text, [price] the amount and [deliveryTime] the label of the button below.
 */
data class OrderCard(
    val serial: String,
    val form: String?,
    val status: String,
    val price: String,
    val deliveryTime: String,
)

package details

import app.order2.DetailOrder

/** What the cart's info card is built from: the user's active [orders], newest first. */
data class Details(val orders: List<DetailOrder>)

/*
 * A discount's id and amount, with an expiry date that may be null.
 */
package app.rewards

import java.util.Date

data class Discount(
    val id: Int,
    val amount: Int,
    val expiresOn: Date?,
)

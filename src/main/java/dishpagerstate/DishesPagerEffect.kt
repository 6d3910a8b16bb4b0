package dishpagerstate

/**
 * One-off effects of the dish pager for its screen.
 */
interface DishesPagerEffect

/** Go back to the basket the pager was opened from. */
object BasketEffect : DishesPagerEffect

/** Go back to the menu: there is nothing to page through. */
object MenuEffect : DishesPagerEffect

/** Open another pager with [args] (a recommended dish). */
class OpenDishesEffect(val args: DishesPagerArgs) : DishesPagerEffect

/** Show the string resource [messageId] to the user. */
class MessageEffect(val messageId: Int) : DishesPagerEffect

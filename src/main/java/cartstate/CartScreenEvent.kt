package cartstate

/** What the cart screen sends to its view model. */
sealed interface CartScreenEvent

/** The dishes section was tapped: the screen opens the basket's dish list. */
object OpenDishes : CartScreenEvent

/** The info card was tapped: the screen opens what the card shows (the active order). */
object OpenInfoCard : CartScreenEvent

/** The basket's status asks for a fresh basket from the server. */
class ReloadRequested : CartScreenEvent

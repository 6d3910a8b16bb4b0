package dishpagerstate

import app.dishes.models.DishScreenItem

/**
 * Events the dish pager's screen (and the dish cards in it) send to its view model.
 */
interface DishesPagerEvent

class ScreenShown : DishesPagerEvent

class ScreenHidden : DishesPagerEvent

/** The pager has come to rest on the page the state asked for. */
class PageSettled : DishesPagerEvent

class PagerScrolled : DishesPagerEvent

class RetryClicked : DishesPagerEvent

/** The user swiped to [page]. */
class PageChanged(val page: Int) : DishesPagerEvent

/** A dish of the recommendations row was clicked. */
class DishClicked(val dish: DishScreenItem, val fromRecommendations: Boolean) : DishesPagerEvent

/** A dish of a list was chosen to be shown in the pager. */
class DishSelected(val dish: DishScreenItem) : DishesPagerEvent

/** The dish card changed the dish stored under [key] (its product id), e.g. a new combo. */
class DishUpdated(val key: String, val dish: DishScreenItem) : DishesPagerEvent

/** The card sets the basket count of [dish] to [count]. */
class ItemAction(val dish: DishScreenItem, val count: Int) : DishesPagerEvent

/** The card of [dish] has been shown. */
class DishViewed(val dish: DishScreenItem) : DishesPagerEvent

/** The recommendations panel was asked to open ([requested] true) or close. */
class PanelRequestChanged(val requested: Boolean) : DishesPagerEvent

/** Show the string resource [messageId]. */
class ShowMessage(val messageId: Int) : DishesPagerEvent

/** A card inside the pager has attached to the pager's proxy store. */
class ProxyEvent : DishesPagerEvent

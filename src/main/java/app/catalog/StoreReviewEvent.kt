package app.catalog

/**
 * A new user without an address is greeted with the new-user stories.
 */
class StoreReviewEvent : CatalogAction()

package app.catalog

/**
 * The remote settings name a page for the menu; [link] is never blank.
 */
class MenuLinkEvent(val link: String) : CatalogAction()

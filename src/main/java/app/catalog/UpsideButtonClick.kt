package app.catalog

/**
 * The button that brings the menu back to its top was tapped.
 */
class UpsideButtonClick : CatalogAction()

package app.order.state

/** The catalog screen, which holds the bottom order container, was opened. */
class CatalogOpened : OrderButtonEvent("CatalogOpened")

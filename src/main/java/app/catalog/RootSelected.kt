/*
 * Action for a chosen root with an optional source.
 */
package app.catalog

class RootSelected(val root: String, val source: String?) : CatalogAction()

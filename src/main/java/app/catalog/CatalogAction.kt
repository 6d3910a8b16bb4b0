/*
 * Root type for catalog actions; its subclasses are the action variants.
 */
package app.catalog

sealed class CatalogAction

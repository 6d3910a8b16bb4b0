/*
 * Holds an optional title and colors for a category-opening button.
 */
package app.catalog

data class OpenCategoryButton(val title: String?, val titleColor: ThemedColors?)

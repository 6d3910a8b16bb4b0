package app.mapping

import app.catalog.OpenCategoryButton
import app.catalog.ThemedColors
import app.model.GroupButton

/**
 * The button of a catalog block that opens its category: the button's own title, or the title of
 * the category it opens ([sourceTitle]) when it has none, in the button's colors.
 */
fun GroupButton.toOpenCategoryButton(sourceTitle: String?): OpenCategoryButton =
    OpenCategoryButton(title ?: sourceTitle, titleColors?.let { ThemedColors(it.dark, it.light) })

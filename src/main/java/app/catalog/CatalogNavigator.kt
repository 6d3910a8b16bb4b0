/*
 * Routes a two-argument callback by kind: 0 selects a category, 1 stores the second argument as
 * scroll parameters, and any other kind selects a root.
 */
package app.catalog

import feedback.ui.model.ScrollParams

class CatalogNavigator(private val viewModel: CatalogViewModel, private val kind: Int) : (Any?, Any?) -> Unit {
    override operator fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> viewModel.selectCategory(p1 as String, p2 as String)
            1 -> viewModel.scrollParams.value = p2 as ScrollParams
            else -> viewModel.selectRoot(p1 as String, p2 as String?)
        }
    }
}

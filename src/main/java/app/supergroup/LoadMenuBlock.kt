package app.supergroup

import app.model.Catalog

/**
 * Each catalog the menu emits is searched for the group that follows the current one.
 */
internal class LoadMenuBlock(private val viewModel: SuperGroupViewModel) : suspend (Catalog) -> Unit {
    override suspend fun invoke(catalog: Catalog) {
        viewModel.findCurrentIndex(catalog)
    }
}

package app.navigation2

import androidx.navigation.NavHostController
import app.catalog.flow.SuperGroupsOpenParams

/**
 * Opens the super-groups screen again with the parameters it was shown with.
 */
class DetailsAction(
    private val params: SuperGroupsOpenParams,
    private val controller: NavHostController,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val argument = SuperGroupsRoute.superGroupsParams as NavArgument<SuperGroupsOpenParams>
        controller.navigate(SuperGroupsRoute.INSTANCE.withParams(argument.key to argument.writer(params)))
    }
}

/*
 * Builds a SuperGroupsParams from the source URL, super-group type, group id, parent group id and
 * title. The argument's writer encodes it into the SuperGroupsRoute argument, and the controller
 * then navigates to the resulting route.
 */
package app.navigation2

import androidx.navigation.NavHostController
import app.catalog.flow.SuperGroupsOpenParams as SuperGroupsParams

class NavigateLambda(
    private val navController: NavHostController
) : (String?, String, Int, Int?, String?) -> Unit {

    override operator fun invoke(
        sourceUrl: String?,
        superGroupType: String,
        groupId: Int,
        parentGroupId: Int?,
        title: String?
    ) {
        // The second constructor argument is always null on this path.
        val params = SuperGroupsParams(
            sourceUrl,
            null,
            superGroupType,
            title,
            groupId,
            parentGroupId
        )

        val route = SuperGroupsRoute.INSTANCE.withParams(
            SuperGroupsRoute.superGroupsParams.key to (SuperGroupsRoute.superGroupsParams as NavArgument<SuperGroupsParams>).writer(params)
        )

        navController.navigate(route)
    }
}

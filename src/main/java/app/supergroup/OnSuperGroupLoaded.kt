/*
 * Screen event carrying loaded super-group details and whether they came from cache.
 */
package app.supergroup

import app.model.SuperGroupDetail

class OnSuperGroupLoaded(
    val superGroupDetail: SuperGroupDetail,
    val fromCache: Boolean,
) : ScreenEvent("OnSuperGroupLoaded")

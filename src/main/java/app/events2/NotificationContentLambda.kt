/*
 * Holds a banner and an anchor point and, when called during composition, shows them through
 * DishBannerNotice.
 */
package app.events2

import androidx.compose.runtime.Composable

public class NotificationContentLambda(
    public val imageVector: app.model.DishBanner,
    public val anchorPoint: Long,
    public val changed: Int,
) {

    @Composable operator fun invoke(): Any? {
        DishBannerNotice(imageVector, anchorPoint)
        return Unit
    }
}

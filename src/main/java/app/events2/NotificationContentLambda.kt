package app.events2

import kotlin.jvm.internal.Lambda

public class NotificationContentLambda(
    public val imageVector: app.model.DishBanner,
    public val anchorPoint: Long,
    public val changed: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        (p2 as Number).toInt()
        // The same bit-1 update is applied as in the other restart lambdas; the second argument is
        // ignored.
        val updatedChanged = a0.q_2.R(changed or 1)
        com.bumptech.glide.e_2.a(imageVector, anchorPoint, composer, updatedChanged)
        return Unit
    }
}

package coroutine

import android.net.Uri
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import app.dishes.models.DishOpenParams
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

/**
 * Argument encoder and navigate options of the dishes screen when a push opens it.
 */
object NavTransition {

    /**
     * Serialized with the default Json instance as DishOpenParams, then URL-encoded, the form
     * BundleValueReader mode 28 reads back. Null gives "".
     */
    @JvmField
    val dishScreenParamsArg: (Any?) -> String = { value ->
        value?.let {
            Uri.encode(
                Json.encodeToString(Json.serializersModule.serializer(typeOf<DishOpenParams>()), it)
            )
        } ?: ""
    }

    /**
     * A second push for the screen already on top reuses that entry instead of stacking a copy.
     */
    @JvmField
    val pushNavOptions: NavOptions = navOptions {
        launchSingleTop = true
    }
}

/*
 * Defines the lambdas that destinations pass to Compose Navigation, created once as fields of an
 * object: 500 ms horizontal slides, popUpTo options, argument type builders, route argument
 * encoders and Json builder settings. Each NavOptionsBuilder lambda pairs popUpTo with its own
 * PopUpToBuilder lambda that sets inclusive, so the named route is popped as well. The slides take
 * their offsets from RouteScreen15 and RouteScreen16, and each encoder turns a value, or null,
 * into text that fits in a route.
 */
package app.navigation2

import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import payment.card.CardPayParams
import payment.models.PaymentSource
import payment.models.Sec3dData
import app.menuitems.SearchOpenParams
import app.cache.mapped.NamedItem as CheckableOption
import app.serialization.PrimarySerializers
import app.catalog.flow.SuperGroupsOpenParams as SuperGroupsParams
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

/**
 * Lambdas shared by the navigation graph: screen transitions, navigate and popUpTo options,
 * argument definitions, argument encoders and Json configurations.
 */
object NavigationRoutes {

    /**
     * Slides in from the offset that RouteScreen15 returns for the full width. Because that is the
     * identity, a 1080 px wide screen starts at x = 1080 and moves to 0. RouteScreen15 is read
     * only when the lambda runs, after the object is built, so declaring it later does not leave
     * it unset here.
     */
    @JvmField
    val RouteScreen00: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideInHorizontally(tween(500), RouteScreen15)
    }

    /**
     * With the identity offset from RouteScreen16, the outgoing screen moves from 0 to one full
     * width to the right.
     */
    @JvmField
    val RouteScreen01: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutHorizontally(tween(500), RouteScreen16)
    }

    @JvmField
    val RouteScreen02: PopUpToBuilder.() -> Unit = {
        inclusive = true
    }

    /**
     * Pops preview and every entry above it before the new destination is pushed.
     */
    @JvmField
    val RouteScreen03: NavOptionsBuilder.() -> Unit = {
        popUpTo("preview", RouteScreen02)
    }

    @JvmField
    val RouteScreen04: PopUpToBuilder.() -> Unit = {
        inclusive = true
    }

    /**
     * RouteScreen05 and RouteScreen07 give the same option, each paired with its own inclusive
     * builder.
     */
    @JvmField
    val RouteScreen05: NavOptionsBuilder.() -> Unit = {
        popUpTo("registration", RouteScreen04)
    }

    @JvmField
    val RouteScreen06: PopUpToBuilder.() -> Unit = {
        inclusive = true
    }

    @JvmField
    val RouteScreen07: NavOptionsBuilder.() -> Unit = {
        popUpTo("registration", RouteScreen06)
    }

    /**
     * Pops everything above the root graph (id 0): the back stack is cleared.
     */
    @JvmField
    val RouteScreen08: NavOptionsBuilder.() -> Unit = {
        popUpTo(0)
    }

    @JvmField
    val RouteScreen09: PopUpToBuilder.() -> Unit = {
        inclusive = true
    }

    /**
     * Removes account_was_removed together with everything above it.
     */
    @JvmField
    val RouteScreen10: NavOptionsBuilder.() -> Unit = {
        popUpTo("account_was_removed", RouteScreen09)
    }

    /**
     * Same enter transition as RouteScreen00, held in a separate field.
     */
    @JvmField
    val RouteScreen11: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideInHorizontally(tween(500), RouteScreen15)
    }

    @JvmField
    val RouteScreen12: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutHorizontally(tween(500), RouteScreen16)
    }

    @JvmField
    val RouteScreen13: PopUpToBuilder.() -> Unit = {
        inclusive = true
    }

    /**
     * The target, the menu route, is resolved each time the options run, and is popped
     * inclusively.
     */
    @JvmField
    val RouteScreen14: NavOptionsBuilder.() -> Unit = {
        popUpTo(MenuRoute.withTemplateParams(), RouteScreen13)
    }

    /**
     * Receives the full width in pixels and returns it unchanged, so no fraction of the width is
     * applied.
     */
    @JvmField
    val RouteScreen15: (Int) -> Int = { it }

    @JvmField
    val RouteScreen16: (Int) -> Int = { it }

    /**
     * A null value becomes an empty string. Other values are URL-encoded (Uri.encode).
     */
    @JvmField
    val RouteScreen17: (String?) -> String = { value ->
        value?.let { Uri.encode(it) } ?: ""
    }

    /**
     * Boolean argument; a route that omits it reads false.
     */
    @JvmField
    val RouteScreen18: NavArgumentBuilder.() -> Unit = {
        type = NavType.BoolType
        defaultValue = false
    }

    /**
     * Int argument used by ChangeDishesSection for refund_change_amount; a route that omits it
     * reads -1.
     */
    @JvmField
    val RouteScreen19: NavArgumentBuilder.() -> Unit = {
        type = NavType.IntType
        defaultValue = -1
    }

    /**
     * String argument that may hold null.
     */
    @JvmField
    val RouteScreen20: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        nullable = true
    }

    /**
     * Serialized with the default Json instance as PaymentSource, then URL-encoded. Null
     * gives "". The three encoders below follow the same pattern for their own types.
     */
    @JvmField
    val RouteScreen21: (Any?) -> String = { value ->
        value?.let {
            // The serializer is chosen from the PaymentSource type, not from the runtime value, so
            // this encoder expects a PaymentSource. Uri.encode then percent-escapes the JSON, so
            // {"a":1} becomes %7B%22a%22%3A1%7D and slashes, quotes and question marks cannot
            // split the route.
            Uri.encode(
                Json.encodeToString(Json.serializersModule.serializer(typeOf<PaymentSource>()), it)
            )
        } ?: ""
    }

    @JvmField
    val RouteScreen22: (Any?) -> String = { value ->
        value?.let {
            Uri.encode(
                Json.encodeToString(Json.serializersModule.serializer(typeOf<SearchOpenParams>()), it)
            )
        } ?: ""
    }

    @JvmField
    val RouteScreen23: (Any?) -> String = { value ->
        value?.let {
            Uri.encode(
                Json.encodeToString(Json.serializersModule.serializer(typeOf<CardPayParams>()), it)
            )
        } ?: ""
    }

    @JvmField
    val RouteScreen24: (Any?) -> String = { value ->
        value?.let {
            Uri.encode(
                Json.encodeToString(Json.serializersModule.serializer(typeOf<Sec3dData>()), it)
            )
        } ?: ""
    }

    /**
     * Unlike RouteScreen17, null becomes the text "null" rather than an empty string, and the
     * value is passed through without URL encoding.
     */
    @JvmField
    val RouteScreen25: (String?) -> String = { value ->
        value.toString()
    }

    /**
     * Same scheme for SuperGroupsParams, the type NavigateLambda builds for SuperGroupsRoute.
     */
    @JvmField
    val RouteScreen26: (Any?) -> String = { value ->
        value?.let {
            Uri.encode(
                Json.encodeToString(Json.serializersModule.serializer(typeOf<SuperGroupsParams>()), it)
            )
        } ?: ""
    }

    /**
     * Returns true for a checked option, so it can be used with filter or count.
     */
    @JvmField
    val RouteScreen27: (CheckableOption) -> Boolean = { it.isChecked }

    /**
     * Json configuration using PrimarySerializers. RouteScreen29 is the same configuration (the
     * only contextual serializer of the app is DateSerializer).
     */
    @JvmField
    val RouteScreen28: JsonBuilder.() -> Unit = {
        serializersModule = PrimarySerializers.module
    }

    @JvmField
    val RouteScreen29: JsonBuilder.() -> Unit = {
        serializersModule = PrimarySerializers.module
    }
}

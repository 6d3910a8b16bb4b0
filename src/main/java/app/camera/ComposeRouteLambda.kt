/*
 * Stores up to four arguments as Any, plus an enabled flag and changed flags, and replays one of
 * five composable calls chosen by kind when the Compose runtime re-invokes it. The camera
 * constructor always sets kind 0; the other two constructors take kind from the caller and only
 * differ in parameter order and typing. invoke casts each stored argument to the type its branch
 * expects, so the arguments must match the kind they were stored with, or the casts throw
 * ClassCastException.
 */
package app.camera

import a0.ComposeRuntime
import app.ui.menu.Providers
import android.net.Uri
import androidx.compose.foundation.lazy.a_2
import androidx.lifecycle.w_2
import app.address.GeoCoordinate
import com.google.android.gms.internal.measurement.m4_2
import dh.FunctionType
import app.delivery.MapViewModel
import kotlinx.collections.immutable.ImmutableList as ItemList
import j0.MapContent
import androidx.compose.runtime.Composer as ComposeContext
import chat.NegativeFeedbackContent
import app.catalog.ListEntry
import app.ui.compose2.StateHolder
import app.ui.compose2.ThemeState
import app.profile3.CameraSelector
import app.profile3.ImageCaptureUseCase

/**
 * Recomposition callback that re-invokes one of five composables; [kind] selects which
 * and how the stored arguments are cast.
 */
class ComposeRouteLambda private constructor(
    val kind: Int,
    val enabled: Boolean,
    val changed: Int,
    val state: Any,
    val content: Any,
    val action: Any,
    val callback: Any
) : (ComposeContext, Int) -> Unit {

    /**
     * Caller-chosen kind, with action typed as FunctionType and callback as a one-argument
     * function; both are still stored as Any.
     */
    constructor(
        state: Any,
        content: Any,
        enabled: Boolean,
        action: FunctionType,
        callback: Function1<*, *>,
        changed: Int,
        kind: Int
    ) : this(kind, enabled, changed, state, content, action, callback)

    /**
     * Fixes kind 0 and spreads the camera arguments over the generic slots: imageCapture goes to
     * content, uri to action and cameraSelector to callback.
     */
    constructor(
        state: StateHolder,
        imageCapture: ImageCaptureUseCase,
        uri: Uri,
        enabled: Boolean,
        cameraSelector: CameraSelector,
        changed: Int
    ) : this(0, enabled, changed, state, imageCapture, uri, cameraSelector)

    /**
     * Same slots as the first constructor but with enabled first and every argument untyped.
     */
    constructor(
        enabled: Boolean,
        state: Any,
        content: Any,
        action: Any,
        callback: Any,
        changed: Int,
        kind: Int
    ) : this(kind, enabled, changed, state, content, action, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: ComposeContext, changedFlags: Int) {
        when (kind) {
            // Reverses the slot mapping of the camera constructor, so swapping two arguments there
            // would reach this call in the wrong positions.
            0 -> {
                m4_2.n(
                    state as StateHolder, content as ImageCaptureUseCase, action as Uri,
                    enabled, callback as CameraSelector, composer,
                    ComposeRuntime.updateChangedFlags(changed or 1)
                )
            }
            // Here enabled leads the argument list and the three stored functions are cast to
            // one-argument, one-argument and zero-argument callbacks.
            1 -> {
                Providers.FeedbackPanel(
                    enabled, state as NegativeFeedbackContent,
                    content as (Any?) -> Unit,
                    action as (Any?) -> Unit,
                    callback as () -> Unit,
                    composer, ComposeRuntime.updateChangedFlags(changed or 1)
                )
            }
            2 -> {
                m4_2.c(
                    state as ThemeState, content as String, enabled,
                    action as () -> Unit,
                    callback as (Any?) -> Unit,
                    composer, ComposeRuntime.updateChangedFlags(changed or 1)
                )
            }
            // The map variant reads the item list from state and the coordinate from content.
            3 -> {
                MapContent.ItemMap(
                    enabled, state as ItemList, content as GeoCoordinate,
                    action as w_2, callback as MapViewModel,
                    composer, ComposeRuntime.updateChangedFlags(changed or 1)
                )
            }
            else -> {
                // Any kind other than 0 to 3, such as 4 or -1, lands in this branch.
                com.bumptech.glide.c_2.v(
                    state as a_2, content as ListEntry, enabled,
                    action as (Any?, Any?) -> Unit,
                    callback as (Any?) -> Unit,
                    composer, ComposeRuntime.updateChangedFlags(changed or 1)
                )
            }
        }
    }
}

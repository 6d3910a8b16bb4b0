/*
 * A zero-argument function object picks its work by the integer selector and casts its three
 * stored values to whatever types that work needs. A wrong cast throws ClassCastException. invoke
 * hands the kinds it does not handle itself to runAction and returns Unit. runAction covers a
 * guarded trigger that launches a coroutine, taking a photo into a temp file, reporting analytics
 * before calling back, forwarding banner data, applying a tip then clearing focus, and a
 * conditional state write.
 */
package app.tasks

import android.content.Context
import app.camera.CameraViewModel
import app.camera.ImageSavedCallback
import app.camera.CameraDevice
import app.camera.UriEventLambda
import app.catalog.BannerRowPair
import app.catalog.SuperGroupBanner
import app.model.CardItem
import app.model.SuperGroup
import androidx.camera.core.ImageCapture as ImageCaptureUseCase
import app.ui2.DelayedResetCoroutine
import androidx.compose.runtime.MutableState as ObservableValue
import androidx.camera.core.ImageCapture.OutputFileOptions.Builder as OutputOptionsBuilder
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.launch
import androidx.compose.ui.focus.FocusManager as FocusHandle
import java.io.File
import kotlin.jvm.internal.Lambda
import tips.Tips
import util.Helpers

/**
 * Parameterless action whose work is chosen by [selector]; [owner], [firstArg] and
 * [secondArg] carry the values it was created with.
 */
class DeferredAction(
    @JvmField val owner: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val selector: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (selector) {
            // Kinds 0-12 are library copies and the push SDK's internals: DeferredAction.library.kt.
            else -> {
                // Whatever runAction does, callers of invoke receive Unit.
                runAction()
                Unit
            }
        }
    }

    fun runAction() {
        when (selector) {
            13 -> {
                val shown = secondArg as ObservableValue<*>
                // The callback and the coroutine run only while the value is false. The value must
                // be a Boolean, or the cast throws.
                if (!(shown.value as Boolean)) {
                    (owner as Function0<*>).invoke()
                    (firstArg as TaskScope).launch(block = DelayedResetCoroutine(shown))
                }
            }
            14 -> {
                val context = owner as Context
                val imageCapture = firstArg as ImageCaptureUseCase
                // The view model is wrapped together with kind 0.
                val resultCallback = UriEventLambda(secondArg as CameraViewModel, 0)
                // Each capture creates a new file in the default temp directory, named "prefix",
                // then random characters, then ".jpg".
                val file = File.createTempFile("prefix", ".jpg")
                val builder = OutputOptionsBuilder(file)
                val options = builder.build()
                // Capture callbacks are delivered on the main executor of context.
                // The camera device (a stand-in here) takes the shot.
                CameraDevice.takePicture(imageCapture, options, ContextCompat.getMainExecutor(context), ImageSavedCallback(resultCallback, file))
            }
            15 -> {
                // The analytics report goes out before the callback runs.
                Helpers.report((owner as SuperGroup).title, firstArg as String)
                (secondArg as Function0<*>).invoke()
            }
            16 -> {
                val title = (owner as SuperGroup).title
                val item = firstArg as CardItem
                // The item's analytics title is reported under the group's title, and then the
                // item's id and source are passed on.
                Helpers.report(title, item.titleAnalytics)
                (secondArg as Function2<Any?, Any?, *>).invoke(item.id, item.source)
            }
            17 -> {
                // The items come from firstArg and the title from secondArg. If banner.items is
                // empty, first() throws NoSuchElementException.
                val banner = firstArg as SuperGroupBanner
                (owner as Function3<Any?, Int, String, *>).invoke(
                    (banner.items.first() as BannerRowPair).first,
                    0,
                    (secondArg as SuperGroupBanner).getTitle()
                )
            }
            // clearFocus is called with force set to false.
            18 -> {
                (owner as Function1<Tips, *>).invoke(firstArg as Tips)
                (secondArg as FocusHandle).clearFocus(false)
            }
            else -> {
                val predicate = owner as Function2<Any?, Any?, *>
                val state = firstArg as ObservableValue<Any?>
                val value = state.value
                val newValue = secondArg
                // The predicate receives the current value and then the candidate. For example,
                // with an inequality predicate, a current value of 3 and a candidate of 3 leave
                // the state unwritten.
                if (predicate.invoke(value, newValue) as Boolean) {
                    state.value = newValue
                }
            }
        }
    }
}

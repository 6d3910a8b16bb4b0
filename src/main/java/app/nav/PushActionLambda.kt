/*
 * Zero-argument action whose behavior is picked by index, with its four untyped fields cast to
 * whatever that index needs. Index 1 builds a SheetDragState and index 5 validates push
 * configuration strings and returns the error list, while every other index goes through perform
 * and yields Unit. perform restarts a child animation, runs composer content against a swapped
 * reader and change list, updates a popup, handles a push click, styles a notification, reacts to
 * promo clicks and actions, starts a request, or resolves a selected option. A field of the wrong
 * type for the chosen index fails with ClassCastException.
 */
package app.nav

import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import api.DataSource
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState as ObservableValue
import cachesync.SlotReader
import changes.ChangeList
import choices.CodedValue
import cloud.galvenor.mobile_sdk.models.isUuid
import cloud.galvenor.mobile_sdk.models.j0_2
import cloud.galvenor.mobile_sdk.utils.c_2
import com.google.android.gms.internal.measurement.m4_2
import devices.Environment
import events.DeferredCall
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger
import options.OptionList
import patterns.DomainPatterns
import popup.PopupOptions
import popup.PopupWindowLayout
import promo.PromoItem
import promo.PromoSource
import promoevents.ItemActionEvent
import promoevents.ItemClickEvent
import pushsdk.ClickSyncTask
import pushsdk.ConfigError
import pushsdk.PushSdk
import requests.RequestTask
import sheets.SheetAnchor
import sheets.SheetDragState
import tracking.EventTracker
import units.Direction
import androidx.compose.ui.unit.Density as ScreenDensity
import kotlin.jvm.internal.Lambda

class PushActionLambda(
    val state: Any?,
    val itemRange: Any?,
    val index2: Any?,
    val itemsCount: Any?,
    val index: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Builds index 0, placing initialValue in state, targetValue in itemRange, animation in index2
     * and spec in itemsCount, which matches the casts in perform.
     */
    constructor(
        initialValue: Number,
        animation: ChildAnimation,
        targetValue: Number,
        spec: MotionSpec,
    ) : this(initialValue, targetValue, animation, spec, 0)

    /**
     * Only indexes 1 and 5 return something other than Unit.
     */
    override fun invoke(): Any? = when (index) {
        0 -> perform()

        1 -> run {
            val handle = state as SheetAnchor

            val animationSpec = itemRange as ScreenDensity
            val invLifecycleState = index2 as MotionCurve
            val animationFinishedCallback = itemsCount as (SheetAnchor) -> Boolean

            // The density is assigned before the state is returned, so the caller never sees it
            // unset.
            SheetDragState(handle, invLifecycleState, animationFinishedCallback).also { animation ->
                animation.density = animationSpec
            }
        }

        2, 3, 4 -> perform()
        5 -> run {
            val domain = state as String
            val endpoint = itemRange as String
            val deviceUuid = index2 as String
            val installationId = itemsCount as String

            // The checks are independent, so several errors can be returned together, and an empty
            // list means every check passed.
            val errors = mutableListOf<ConfigError>()

            // The domain must be a bare host name: no scheme and no leading or trailing slash.
            when {
                domain.isBlank() -> errors += ConfigError.EMPTY_DOMAIN
                domain.startsWith("http") || domain.startsWith("/") || domain.endsWith("/") -> {
                    errors += ConfigError.INVALID_FORMAT_DOMAIN
                }
                !DomainPatterns.DOMAIN_REGEX.matcher(domain).matches() -> {
                    errors += ConfigError.INVALID_DOMAIN
                }
            }
            if (endpoint.isBlank()) {
                errors += ConfigError.EMPTY_ENDPOINT
            }
            when {
                // An empty device id is accepted; only a non-empty value that is not a UUID is
                // rejected, and the installation id below follows the same rule.
                deviceUuid.isNotEmpty() && !deviceUuid.isUuid() -> {
                    errors += ConfigError.INVALID_DEVICE_ID
                }
            }

            when {
                installationId.isNotEmpty() && !installationId.isUuid() -> {
                    errors += ConfigError.INVALID_INSTALLATION_ID
                }
            }
            errors
        }

        6, 7, 8, 9 -> perform()
        else -> perform()
    }

    fun perform() {
        when (index) {
            0 -> run {
                // Restart the child animation when its initial or target value changed.
                val scope = index2 as ChildAnimation
                // Nothing changes when both values match the current ones, so repeated calls with
                // the same pair do not restart the animation.
                if (state != scope.initialValue || itemRange != scope.targetValue) {
                    val defaultScope = itemsCount as MotionSpec
                    scope.initialValue = state
                    scope.targetValue = itemRange
                    // The new animation is built from the spec, the existing converter and the new
                    // pair before the restart flags are set.
                    scope.animation = TargetAnimation(
                        defaultScope,
                        scope.converter,
                        state,
                        itemRange
                    )
                    scope.parent.refreshNeeded.value = true
                    scope.isFinished = false
                    scope.restartPending = true
                }
            }

            2 -> run {
                // Runs the content against the given reader and change list, restoring the
                // composer's previous state afterwards.
                val composer = state as ComposerImpl
                val writer = composer.changeListWriter
                val changes = itemRange as ChangeList
                val reader = index2 as SlotReader
                // Each replaced value is restored in its own finally block, in reverse order of
                // replacement, so the writer and composer are put back even if invokeContent
                // throws.
                val savedChanges = writer.changeList
                try {
                    writer.changeList = changes
                    val savedReader = composer.reader
                    val savedNodeCounts = composer.nodeCounts
                    val savedUpdates = composer.pendingUpdates
                    // Node counts and pending updates start empty for the nested run and get their
                    // old values back afterwards.
                    composer.nodeCounts = null
                    composer.pendingUpdates = null
                    try {
                        composer.reader = reader
                        val savedImplicitRoot = writer.implicitRootStart
                        try {
                            // implicitRootStart is off only while invokeContent runs.
                            writer.implicitRootStart = false
                            composer.invokeContent(null, null)
                        } finally {
                            writer.implicitRootStart = savedImplicitRoot
                        }
                    } finally {
                        composer.reader = savedReader
                        composer.nodeCounts = savedNodeCounts
                        composer.pendingUpdates = savedUpdates
                    }
                } finally {
                    writer.changeList = savedChanges
                }
            }

            3 -> (state as PopupWindowLayout).update(
                itemRange as () -> Unit,
                index2 as PopupOptions,
                itemsCount as Direction
            )

            4 -> run {
                val context = state as Context
                // The SDK is prepared with the context before the click is logged and tracked.
                PushSdk.prepare(context, null)
                val sdk = itemRange as PushSdk
                val uniqueKey = index2 as String
                val buttonUniqueKey = itemsCount as String

                val logMessage = "onPushClicked. uniqKey: $uniqueKey, buttonUniqKey: $buttonUniqueKey"
                Logger.debug(sdk, logMessage)

                val trackVisitData = j0_2(
                    uniqueKey,
                    buttonUniqueKey
                )

                // The visit data built from both keys is wrapped in a DeferredCall together with
                // the context.
                c_2.u.runSafelyUnit(DeferredCall(context, 2, trackVisitData))

                // The click sync task is launched in the SDK scope only when the environment is
                // not restricted.
                if (!Environment.isRestricted()) {
                    PushSdk.scope.launch(block = ClickSyncTask(context))
                }
            }

            6 -> run {
                // With a bitmap the notification gets a big-picture style; without one, the
                // builder and text are wrapped in a DeferredCall instead.
                val bitmap = state as Bitmap?
                if (bitmap != null) {
                    val builder = itemRange as NotificationCompat.Builder
                    val title = index2 as String
                    val text = itemsCount as String?
                    builder.setLargeIcon(bitmap)
                    // Passing null to bigLargeIcon hides the large icon in the expanded view, so
                    // the picture does not appear twice.
                    val style = NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .bigLargeIcon(null as Bitmap?)
                        .setBigContentTitle(title)
                    // The summary line is set only when text is non-null, while the title is
                    // always set.
                    if (text != null) {
                        style.setSummaryText(text)
                    }
                    builder.setStyle(style)
                } else {
                    val builder = itemRange as NotificationCompat.Builder
                    val text = itemsCount as String?
                    c_2.u.runSafelyUnit(DeferredCall(builder, 3, text))
                }
            }

            7 -> run {
                val item = state as PromoItem
                val link = item.link
                // A null or blank link is not passed on, but the click event is tracked in every
                // case.
                if (!link.isNullOrBlank()) {
                    val context = itemRange as Context
                    m4_2.X0(context, item.link!!)
                }
                (index2 as EventTracker).track(ItemClickEvent(item, itemsCount as PromoSource, false))
            }

            // The action event is tracked before the callback runs.
            8 -> run {
                (state as EventTracker).track(
                    ItemActionEvent(itemRange as PromoItem, index2 as PromoSource, "standart")
                )
                (itemsCount as () -> Any?).invoke()
            }

            9 -> run {
                // launch returns without waiting, so the callback in state runs right after the
                // request starts, not after it completes.
                GlobalScope.launch(
                    block = RequestTask(
                        itemRange as DataSource,
                        index2 as String,
                        itemsCount as ObservableValue<*>
                    )
                )
                (state as () -> Any?).invoke()
            }

            else -> {
                // d3 holds an index into data; a negative index or an empty list falls through to
                // an empty CodedValue.
                val d3 = state as ObservableValue<*>
                if ((d3.value as Number).toInt() >= 0) {
                    val data = itemRange as OptionList<*>
                    if (data.size != 0) {
                        // The last entry takes its value from the entered text.
                        if ((d3.value as Number).toInt() > 0 &&
                            (d3.value as Number).toInt() == data.size - 1
                        ) {
                            // Example: with 3 entries and index 2, the callback gets
                            // CodedValue(code of entry 2, entered text); index 0 in a one-entry
                            // list is not treated as last and is passed unchanged.
                            val function = index2 as (CodedValue) -> Unit
                            val last = data[(d3.value as Number).toInt()] as CodedValue
                            val value = (itemsCount as ObservableValue<*>).value as String
                            function(CodedValue(last.code, value))
                            return
                        }
                        (index2 as (Any?) -> Unit)(data[(d3.value as Number).toInt()])
                        return
                    }
                }
                (index2 as (CodedValue) -> Unit)(CodedValue("", ""))
            }
        }
    }
}

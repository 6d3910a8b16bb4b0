/*
 * Packs several unrelated no-argument callbacks into one Function0, and the variant number picks
 * the branch. The subject, target and flag fields hold the captured values, and each branch casts
 * them to its own types. invoke handles variant 0, which focuses a text field or shows its
 * keyboard, and any variant outside 1–6, which loads property annotations. Variants 1–6 go to
 * perform and return Unit. perform closes a drawer, releases a state key, removes a stack entry,
 * restores an in-app message on resume, tracks a visit, or sends an event. Each branch relies on
 * being built with values of the types it casts to.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController
import androidx.compose.ui.text.input.TextInputCommand
import androidx.compose.ui.text.input.TextInputServiceAndroid
import app.descriptors.DeclarationNode
import app.drawer.CloseDrawerLambda
import app.drawer.SideDrawerState
import app.drawer.SideDrawerValue
import app.events.EventDispatch
import app.events.LifecycleTask
import androidx.compose.ui.focus.FocusRequester as FocusTarget
import app.host.EntryStack
import app.host.StackEntry
import app.inapp.InAppLifecycleCallbacks
import app.inapp.InAppPresenterImpl
import app.inappmodel.InAppMessageWrapper
import app.lambdas.IntentSourceLambda
import app.logging.Logs
import app.proto.PropertyProto
import app.sdklog.SdkLogger
import app.shared.MemberReader
import app.shared.ReaderComponents
import app.state.KeyedStateHolder
import cloud.galvenor.mobile_sdk.managers.LifecycleManager
import cloud.galvenor.mobile_sdk.models.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument lambda whose behaviour is chosen by [variant].
 */
class ActionLambda : Lambda<Any?>, Function0<Any?> {
    /**
     * Picks the branch. invoke handles 0 and any value outside 1–6 itself and sends 1–6 to
     * perform, where 6 falls into perform's else branch.
     */
    val variant: Int
    /**
     * The object each branch casts and acts on, for example TextFieldController for 0,
     * SideDrawerState for 1, EntryStack for 3 and MemberReader for the annotation branch.
     */
    val subject: Any?
    val target: Any?
    val flag: Boolean

    /**
     * Stores the captured values as given; the caller must supply a variant that matches the types
     * of subject and target.
     */
    constructor(subject: Any?, target: Any?, flag: Boolean, variant: Int) : super(0) {
        this.variant = variant
        this.subject = subject
        this.target = target
        this.flag = flag
    }

    /**
     * Builds the annotation-loading callback with variant fixed to 7, which invoke handles in its
     * else branch; flag later picks flagged annotations over plain ones.
     */
    constructor(reader: MemberReader, flag: Boolean, proto: PropertyProto) : super(0) {
        this.variant = 7
        this.subject = reader
        this.flag = flag
        this.target = proto
    }

    /**
     * Same fields as the first constructor, with the parameters in a different order.
     */
    constructor(flag: Boolean, subject: Any?, target: Any?, variant: Int) : super(0) {
        this.variant = variant
        this.flag = flag
        this.subject = subject
        this.target = target
    }

    /**
     * Returns true for variant 0, Unit for 1–6 and a list for any other variant.
     */
    override fun invoke(): Any? {
        val flag = this.flag
        val target = this.target
        val subject = this.subject
        when (variant) {
            0 -> {
                val state = subject as TextFieldController
                val focusTarget = target as FocusTarget
                // An inverted flag: when flag is true, an already focused field does not get its
                // keyboard shown.
                val showKeyboard = !flag
                // An unfocused field only requests focus, and the keyboard is not shown in the
                // same call.
                if (!state.hasFocus()) {
                    focusTarget.requestFocus()
                } else if (showKeyboard) {
                    val keyboardController = state.keyboardController
                    if (keyboardController != null) {
                        val inputService = (keyboardController as DelegatingSoftwareKeyboardController).textInputService
                        // Only an active input session can show the keyboard
                        if (inputService.b.get() != null) {
                            (inputService.a as TextInputServiceAndroid).a(TextInputCommand.ShowKeyboard)
                        }
                    }
                }
                // Returns true on every path of this branch, including when nothing was done.
                return true
            }
            // Variants 1 to 6 only run perform for their side effects and report Unit.
            1 -> {
                perform()
                return Unit
            }
            2 -> {
                perform()
                return Unit
            }
            3 -> {
                perform()
                return Unit
            }
            4 -> {
                perform()
                return Unit
            }
            5 -> {
                perform()
                return Unit
            }
            6 -> {
                perform()
                return Unit
            }
            else -> {
                // Finds the container of the reader's containing declaration; without one, no
                // loader is called.
                val reader = subject as MemberReader
                val container = reader.containerOf(reader.context.containingDeclaration as DeclarationNode)
                val list: List<Any?>?
                if (container != null) {
                    val proto = target as PropertyProto
                    val readerContext = reader.context
                    // flag chooses loadFlaggedAnnotations, otherwise loadAnnotations, for the same
                    // container and property.
                    list = if (flag) {
                        (readerContext.components as ReaderComponents).annotationLoader
                            .loadFlaggedAnnotations(container, proto).toList()
                    } else {
                        (readerContext.components as ReaderComponents).annotationLoader
                            .loadAnnotations(container, proto).toList()
                    }
                } else {
                    list = null
                }
                // A missing container gives an empty list, not null, so callers always receive a
                // list.
                return list ?: emptyList<Any?>()
            }
        }
    }

    /**
     * Runs the side-effect branches for variants 1–6 and returns nothing.
     */
    fun perform() {
        val flag = this.flag
        val target = this.target
        val subject = this.subject
        when (variant) {
            1 -> {
                // The drawer closes only when flag is set and confirmChange accepts Closed; the
                // close runs as a coroutine launched on the captured scope.
                if (flag) {
                    val drawerState = subject as SideDrawerState
                    if (drawerState.anchorState.confirmChange.invoke(SideDrawerValue.Closed) as Boolean) {
                        (target as CoroutineScope).launch(block = CloseDrawerLambda(drawerState, null))
                    }
                }
                return
            }
            2 -> {
                // With flag false nothing is released from the registry.
                if (flag) {
                    val holder = subject as KeyedStateHolder
                    val key = target as String
                    holder.registry.release(key)
                }
                return
            }
            3 -> {
                (subject as EntryStack).remove(target as StackEntry)
                return
            }
            4 -> {
                // On activity resume, records the activity and then either restores a pending
                // in-app message or resets the presenter.
                val presenter = (subject as InAppLifecycleCallbacks).presenter
                val activity = target as Activity
                val impl = presenter as InAppPresenterImpl
                Logs.verbose(impl, "onResumeCurrentActivity: " + activity.hashCode())
                // Stored before the restore or reset below.
                impl.currentActivity = activity
                val pending = impl.pendingHolder
                // If only an active holder exists, nothing more happens; only a pending holder
                // with a wrapper is shown again.
                if ((pending ?: impl.activeHolder) != null) {
                    if (pending != null) {
                        val wrapper = pending.wrapper
                        if (wrapper != null) {
                            val builder = StringBuilder("trying to restore in-app with id ")
                            // Read again through safe calls, so the log shows "null" when any link
                            // in the chain is null.
                            val inAppId: String? = impl.pendingHolder?.wrapper?.inAppType?.id
                            Logs.verbose(impl, builder.append(inAppId).toString())
                            val onShown = com.google.firebase.messaging.f0_2(17, impl)
                            // The new wrapper keeps the pending type and click handler and gets a
                            // new shown callback.
                            impl.show(InAppMessageWrapper(wrapper.inAppType, wrapper.onInAppClick, onShown), true)
                        }
                    }
                } else {
                    // Reached only when there is neither a pending nor an active holder.
                    impl.reset()
                }
                return
            }
            5 -> {
                val manager = subject as LifecycleManager
                val intentChanged = manager.i
                val guard = cloud.galvenor.mobile_sdk.utils.c_2.u
                // When manager.i is false, the source is fixed to "direct" and the intent is not
                // read.
                val source: String? = if (intentChanged) {
                    val intent = target as Intent
                    // The result is cast to String?, so source can be null. A null source is not
                    // equal to "direct", so it is still tracked.
                    guard.runCatching(null, IntentSourceLambda(14, intent)) as String?
                } else {
                    "direct"
                }
                // With flag false and source "direct", nothing is tracked. A "link" source is
                // tracked with its URL, and flag true tracks even "direct" visits.
                if (flag || source != "direct") {
                    var url: String? = null
                    // A URL is read only for the "link" source; an intent without data leaves url
                    // null.
                    if (source == "link") {
                        val data = (target as Intent).data
                        if (data != null) {
                            url = data.toString()
                        }
                    }
                    manager.h.invoke(source, url)
                    guard.runCatching(LifecycleTask(manager, 3))
                    val message = "Track visit event with source " + source + " and url " + url
                    SdkLogger.debug(manager, message)
                }
                return
            }
            else -> {
                // flag picks between two event types. The target is serialized to JSON with gson
                // as the body and sent with subject as the Context.
                val eventType = if (flag) {
                    cloud.galvenor.mobile_sdk.models.d_2
                } else {
                    cloud.galvenor.mobile_sdk.models.e_2
                }
                EventDispatch.sender.send(
                    subject as Context,
                    Event(
                        eventType = eventType,
                        body = EventDispatch.gson.toJson(target as cloud.galvenor.mobile_sdk.models.p_2)
                    )
                )
                return
            }
        }
    }
}

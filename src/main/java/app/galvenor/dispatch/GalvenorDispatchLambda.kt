/*
 * Runs one of several small actions chosen by an integer id, with a single target object that each
 * branch casts to the type that action needs. invoke routes each id to a typed helper (invokeUnit,
 * invokeBoolean, invokeString) or handles it inline. An id with no branch throws
 * IllegalArgumentException. The helpers can also be called directly, and case 16 builds a second
 * instance with id 11 to read the debuggable flag.
 */
package app.galvenor.dispatch

import android.content.Intent
import app.typesystem.TypeSystemAdapter
import cloud.galvenor.mobile_sdk.services.GalvenorNotificationWorker
import cloud.galvenor.mobile_sdk.utils.GalvenorUtils
import com.android.volley.VolleyLog
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import events.EventChannel
import inapp.InAppSession
import inapp.SwipeAction
import json.JsonHolder
import listing.Listed
import logging.logEvent
import module.AppContextHolder
import module.FlowOwner
import questions.FakeDoorQuestion
import questions.QuestionFlowOwner
import sdk.SdkEntryPoint
import sending.ProcessingState
import sending.SendBlock
import targeting.InAppEntry
import versioning.SdkInfo
import kotlin.jvm.internal.Lambda

/**
 * switchId and target are fixed at construction; a target of the wrong type for its id fails with
 * ClassCastException when invoked.
 */
class GalvenorDispatchLambda(
    val switchId: Int,
    val target: Any?,
) : Lambda<Any?>(0),
    Function0<Any?> {

    /**
     * Ids 7, 12 and 13 run only for their side effects and return Unit; 10, 14 and 17 return
     * strings, 11 a Boolean, 15 a set and 16 the launched Job.
     */
    override operator fun invoke(): Any? = when (switchId) {
        7 -> {
            invokeUnit()
            Unit
        }
        10 -> invokeString()
        11 -> invokeBoolean()
        12 -> {
            invokeUnit()
            Unit
        }
        13 -> {
            invokeUnit()
            Unit
        }
        14 -> invokeString()
        15 -> {
            val appUtils = GalvenorUtils.appUtils
            // When runSafely with the empty-string default gives a blank string, the result is an
            // empty set; otherwise Gson parses it as a set of strings, and a null parse also falls
            // back to an empty HashSet.
            val requestIds = if ((appUtils.runSafely("", FlowOwner.FALLBACK) as String).isBlank()) {
                HashSet<Any?>()
            } else {
                val s = target as JsonHolder
                s.gson.fromJson(
                    (appUtils.runSafely("", FlowOwner.FALLBACK) as String),
                    object : TypeToken<HashSet<String>>() {}.type,
                ) as HashSet<*>? ?: HashSet<Any?>()
            }
            requestIds
        }
        16 -> {
            val appModule = TypeSystemAdapter.appModule
            val appUtils = GalvenorUtils.appUtils
            val contextHolder = appModule.contextHolder
            // Volley debug logging is switched on only for a debuggable app, with false as the
            // runSafely default; this is set before the send block is launched.
            VolleyLog.DEBUG = appUtils.runSafely(false, GalvenorDispatchLambda(11, contextHolder)) as Boolean
            val s = target as ProcessingState
            SdkEntryPoint.scope.launch(block = SendBlock(s, null))
        }
        17 -> invokeString()
        23 -> {
            val s = target as FakeDoorQuestion
            (s as QuestionFlowOwner).resolve()
        }
        else -> throw IllegalArgumentException("switchId " + switchId)
    }

    fun invokeBoolean(): Boolean = when (switchId) {
        11 -> {
            // Whether the application is debuggable.
            val s = target as AppContextHolder
            (s.context().getApplicationInfo().flags and 2) != 0
        }
        else -> throw IllegalArgumentException("switchId " + switchId)
    }

    /**
     * Id 13 and any other id not matched here take the else branch, which needs an InAppSession
     * target.
     */
    fun invokeUnit() {
        when (switchId) {
            7 -> {
                val s = target as EventChannel
                s.events.tryEmit(Unit)
            }
            12 -> {
                val s = target as Listed
                val value = s.subscription
                if (value != null) {
                    value.dismiss()
                }
                // Both fields are cleared even when no subscription was held, so calling this
                // twice is harmless.
                s.subscription = null
                s.listener = null
            }
            else -> {
                val s = target as InAppSession
                logEvent(s, "In-app dismissed by swipe")
                val state = s.state
                s.tracker.track((state.id as InAppEntry).id)
                // Ordinal 0 plays the normal dismiss animation and 1 the reversed one; any other
                // ordinal only logs and tracks. Both animated paths throw if layout is null.
                val k = (state.id as InAppEntry).placement.kind.target.ordinal
                if (k != 0) {
                    if (k == 1) {
                        val layout = s.layout!!
                        layout.animateDismissReverse(true, SwipeAction(s, 1))
                    }
                } else {
                    val layout = s.layout!!
                    layout.animateDismiss(true, SwipeAction(s, 0))
                }
            }
        }
    }

    fun invokeString(): String = when (switchId) {
        10 -> {
            val s = target as SdkEntryPoint
            SdkInfo.check(s, "getSdkVersion")
            "2.8.1"
        }
        14 -> {
            // Resolves how the app was opened: through a web link, a push notification or directly.
            val i = target as Intent?
            val scheme = i?.scheme
            // True for "http" or "https"; a null intent or scheme goes on to the extras check.
            if (!(scheme != "http") ||
                scheme == "https"
            ) {
                "link"
            } else {
                val extras = i?.extras
                // Missing extras or a missing key count as false, giving "direct".
                val openedFromPush = extras?.getBoolean("isOpenedFromPush") ?: false
                if (openedFromPush) {
                    "push"
                } else {
                    "direct"
                }
            }
        }
        else -> GalvenorNotificationWorker.gson.toJson(target)
    }
}

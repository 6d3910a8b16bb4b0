/*
 * Runs one of several small SDK tasks chosen by an integer case index, each reading its inputs
 * from two untyped captured values whose meaning changes from case to case. invoke handles cases
 * 19 to 26 itself or through invokeJson and invokeBoolean, and passes 27, 28 and every other index
 * to invokeVoid. Results range from a parsed PushMessage or a configuration-change status to JSON
 * strings, an id set, or Unit after database deletes and inserts. Each index must be paired with
 * captures of the types its case casts to, or the casts throw ClassCastException.
 */
package app.functions

import android.content.Intent
import android.os.BaseBundle
import cloud.galvenor.galvenor_firebase.`FirebaseRemoteMessageTransformer$transform$1$pushActionsType$1`
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.inapp.data.managers.`InAppSerializationManagerImpl$serializeToShownInAppsString$1$1`
import cloud.galvenor.mobile_sdk.models.Configuration
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.models.a_2
import com.google.firebase.messaging.RemoteMessage
import core.SdkCore
import geo.InAppGeo
import inappstate.InAppStateHolder
import java.lang.reflect.Type
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import logging.SdkLogger
import mergedcallbacks.ThreeCaptureLambda
import preferences.SdkPreferences
import cloud.galvenor.mobile_sdk.models.PushMessage
import pushparsing.PushParser
import serialization.GeoSerializer
import serialization.ShownInAppsSerializer
import storage.DatabaseManager
import textfield.FlagCaptureLambda
import androidx.collection.ArrayMap as ArrayBackedMap

/**
 * Lambda whose behaviour is selected by [caseIndex]; the captured values are kept untyped.
 */
class SwitchLambda : Lambda<Any?>, Function0<Any?> {
    /**
     * Selects the branch in invoke, invokeVoid and invokeJson; indexes 19 to 28 have their own
     * branches, and any other value falls through to the configuration write in invokeVoid.
     */
    val caseIndex: Int
    /**
     * Its role depends on the case: a PushParser in case 19, the new GalvenorConfiguration in case
     * 20, and in the configuration write the DatabaseManager used only for error logging.
     */
    val firstCapture: Any?
    val secondCapture: Any?


    constructor(second: Any?, caseIndex: Int, first: Any?) : super(0) {
        // The constructor takes the second capture before the index and the first capture after
        // it, so the argument order differs from the field order.
        this.caseIndex = caseIndex
        this.secondCapture = second
        this.firstCapture = first
    }


    /**
     * Case 24 writes an InAppGeo, null allowed by the cast, with the GeoSerializer's Gson; case 25
     * writes a set using the Type from the helper class, so Gson sees the element type and not
     * just a raw set.
     */
    fun invokeJson(): String {
        return when (caseIndex) {
            24 -> (secondCapture as GeoSerializer).gson.toJson(firstCapture as InAppGeo?)
            else -> (secondCapture as ShownInAppsSerializer).gson.toJson(
                firstCapture as Set<*>?,
                `InAppSerializationManagerImpl$serializeToShownInAppsString$1$1`().type
            )
        }
    }

    /**
     * Returns a value from cases 19 to 26 and Unit for every other index, because those run
     * invokeVoid only for its side effects.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            // Builds a PushMessage from the message's data map and returns null when the message,
            // its data or its uniqueKey entry is missing, so uniqueKey is the only required field.
            19 -> {
                var result: Any? = null
                val remoteMessage = secondCapture as RemoteMessage?
                if (remoteMessage != null) {
                    val data = remoteMessage.data
                    if (data != null) {
                        val safeMap = data as ArrayBackedMap<String, String>
                        val uniqueKey = safeMap["uniqueKey"]
                        if (uniqueKey != null) {
                            val pushActionsType: Type =
                                `FirebaseRemoteMessageTransformer$transform$1$pushActionsType$1`().type
                            val parser = firstCapture as PushParser
                            val defaultActions = emptyList<Any?>()
                            // The actions are parsed by ThreeCaptureLambda with case 6, run
                            // through the parser's exception handler with an empty list as the
                            // default.
                            val parseActions = ThreeCaptureLambda(parser, data, pushActionsType, 6)
                            val actions = parser.exceptionHandler.runOrDefault(defaultActions, parseActions) as List<*>
                            // A missing title or message becomes an empty string, while clickUrl,
                            // imageUrl and payload stay null.
                            val title = safeMap["title"] ?: ""
                            val message = safeMap["message"] ?: ""
                            val clickUrl = safeMap["clickUrl"]
                            val imageUrl = safeMap["imageUrl"]
                            val payload = safeMap["payload"]
                            result = PushMessage(uniqueKey, title, message, clickUrl, imageUrl, payload, actions)
                        }
                    }
                }
                return result
            }
            20 -> {
                val owner = secondCapture as SdkCore
                SdkLogger.debug(owner, "checkConfig. isFirstInitialize: " + SdkPreferences.isFirstInitialize())
                // On first initialisation the stored configuration is never read and the result is
                // UPDATED.
                if (SdkPreferences.isFirstInitialize()) {
                    return a_2.UPDATED
                }
                val configuration = DatabaseManager.getConfigurations()
                if (configuration != null) {
                    val newConfiguration = firstCapture as GalvenorConfiguration
                    val isUrlChanged = newConfiguration.domain != configuration.domain
                    val isEndpointChanged = newConfiguration.endpointId != configuration.endpointId
                    val isShouldCreateCustomerChanged =
                        newConfiguration.shouldCreateCustomer != configuration.shouldCreateCustomer
                    SdkLogger.debug(
                        owner,
                        "checkConfig. isUrlChanged: " + isUrlChanged + ", isEndpointChanged: " + isEndpointChanged +
                            ", isShouldCreateCustomerChanged: " + isShouldCreateCustomerChanged
                    )
                    // A changed domain or endpoint always gives UPDATED. When both are unchanged:
                    // equal shouldCreateCustomer values give NOT_UPDATED, stored true and new
                    // false give UPDATED_SCC, and stored false and new true give UPDATED.
                    return if (!isUrlChanged && !isEndpointChanged) {
                        if (!isShouldCreateCustomerChanged) {
                            a_2.NOT_UPDATED
                        } else if (configuration.shouldCreateCustomer && !newConfiguration.shouldCreateCustomer) {
                            a_2.UPDATED_SCC
                        } else {
                            a_2.UPDATED
                        }
                    } else {
                        a_2.UPDATED
                    }
                }
                // No stored configuration counts as updated.
                return a_2.UPDATED
            }
            21 -> {
                val owner = secondCapture as SdkCore
                val intent = firstCapture as Intent?
                SdkLogger.debug(owner, "onNewIntent. intent: " + intent)
                val lifecycleManager = SdkCore.lifecycleManager
                // Stays null only when the lifecycle manager exists and the intent is null; a
                // handled intent, a skipped intent and a missing manager all return Unit.
                var result: Any? = null
                if (lifecycleManager != null) {
                    if (intent != null) {
                        // Intents without data are only handled when they were opened from a push
                        var shouldHandle = true
                        if (intent.data == null) {
                            val extras: BaseBundle? = intent.extras
                            // A missing extras bundle is treated the same as isOpenedFromPush
                            // being false, so the intent is skipped.
                            if (!(extras != null && extras.getBoolean("isOpenedFromPush"))) {
                                shouldHandle = false
                            }
                        }
                        if (shouldHandle) {
                            // The intent's hashCode goes to the manager first, then a
                            // FlagCaptureLambda (case 5, flag true) is handed on, then the
                            // manager's own fields are updated, in that order.
                            lifecycleManager.i = lifecycleManager.b(intent.hashCode())
                            cloud.galvenor.mobile_sdk.utils.c_2.u.L(FlagCaptureLambda(lifecycleManager, intent, true, 5))
                            lifecycleManager.m = lifecycleManager.c
                        }
                        result = Unit
                    }
                } else {
                    SdkLogger.debug(owner, "onNewIntent. LifecycleManager is not initialized. Skipping.")
                    result = Unit
                }
                return result
            }
            22 -> {
                // The Boolean from the operation-name check is returned boxed as Any.
                return invokeBoolean()
            }
            23 -> {
                val inAppGeo = secondCapture as String
                // An empty string gives a default InAppGeo without parsing, so Gson never sees
                // empty input.
                val geo: InAppGeo = if (inAppGeo.length == 0) {
                    InAppGeo()
                } else {
                    (firstCapture as GeoSerializer).gson.fromJson(inAppGeo, InAppGeo::class.java)
                }
                return geo
            }
            24, 25 -> return invokeJson()
            26 -> {
                // Looks up the ids stored under the captured key; a missing key gives an empty set
                // instead of null.
                val set = (secondCapture as InAppStateHolder).cache.idsByKey.get(firstCapture as String?) as Set<*>?
                return set ?: emptySet<Any?>()
            }
            27 -> {
                invokeVoid()
                return Unit
            }
            28 -> {
                invokeVoid()
                return Unit
            }
            else -> {
                invokeVoid()
                return Unit
            }
        }
    }

    /**
     * Each branch catches RuntimeException and only logs it, so a failed delete or insert never
     * reaches the caller.
     */
    fun invokeVoid() {
        when (caseIndex) {
            27 -> {
                try {
                    val databaseManager = secondCapture as DatabaseManager
                    val event = firstCapture as Event
                    // Locks on the DatabaseManager instance around the shared galvenorDb, so
                    // deletes issued through lambdas holding the same manager run one at a time.
                    synchronized(databaseManager) {
                        val galvenorDb = DatabaseManager.galvenorDb
                        galvenorDb.r().deleteEvent(event.transactionId)
                    }
                    // Logged only after the delete returns without throwing.
                    SdkLogger.debug(
                        databaseManager,
                        "Event " + event.eventType + ";" + event.transactionId + " was deleted from queue"
                    )
                } catch (e: RuntimeException) {
                    SdkLogger.error(secondCapture as DatabaseManager, "Error deleting item from database", e)
                }
            }
            28 -> {
                try {
                    val databaseManager = secondCapture as DatabaseManager
                    val transactionIds = firstCapture as List<*>
                    synchronized(databaseManager) {
                        val galvenorDb = DatabaseManager.galvenorDb
                        galvenorDb.r().deleteEvents(transactionIds)
                    }
                    // The logged count is the size of the requested id list, not a count of rows
                    // actually removed.
                    SdkLogger.debug(databaseManager, transactionIds.size.toString() + " events were deleted from queue")
                } catch (e: RuntimeException) {
                    SdkLogger.error(secondCapture as DatabaseManager, "Error deleting items from database", e)
                }
            }
            else -> {
                // In this branch the captures swap roles: secondCapture is the Configuration and
                // firstCapture is the DatabaseManager used for the error log.
                try {
                    val galvenorDb = DatabaseManager.galvenorDb
                    val configurationDao = galvenorDb.q()
                    val convertableData = secondCapture as Configuration
                    val roomDatabase = configurationDao.database
                    // Room throws IllegalStateException here on the main thread unless main-thread
                    // queries are allowed; that is a RuntimeException, so the outer catch logs it.
                    roomDatabase.assertNotMainThread()
                    roomDatabase.beginTransaction()
                    try {
                        configurationDao.insertAdapter.insert(convertableData)
                        // Without this call endTransaction rolls the insert back; the finally
                        // block ends the transaction even when the insert throws.
                        roomDatabase.setTransactionSuccessful()
                    } finally {
                        roomDatabase.endTransaction()
                    }
                } catch (e: RuntimeException) {
                    SdkLogger.error(
                        firstCapture as DatabaseManager,
                        "Error writing object configuration to the database",
                        e
                    )
                }
            }
        }
    }

    fun invokeBoolean(): Boolean {
        return when (caseIndex) {
            else -> {
                val operationName = secondCapture as String
                // Accepts names of 1 to 249 characters from the pattern's character class; any
                // other name logs a warning through the SdkCore capture and returns false,
                // whatever caseIndex holds.
                if (Regex("^[A-Za-z0-9-\\.]{1,249}$").matches(operationName)) {
                    true
                } else {
                    SdkLogger.warn(
                        firstCapture as SdkCore,
                        "Operation name is incorrect. It should contain only latin letters, number, '-' or '.' and length from 1 to 250."
                    )
                    false
                }
            }
        }
    }
}

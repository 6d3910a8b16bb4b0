package app.functions

import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import bounds.BoundsNode
import callbacks.CallbackEvent
import callbacks.CallbackNode
import cells.CellContent
import cells.CellProvider
import cells.CellsState
import cloud.galvenor.galvenor_firebase.`FirebaseRemoteMessageTransformer$transform$1$pushActionsType$1`
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.inapp.data.managers.`InAppSerializationManagerImpl$serializeToShownInAppsString$1$1`
import cloud.galvenor.mobile_sdk.models.Configuration
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.models.a_2
import com.google.firebase.messaging.RemoteMessage
import config.NodeConfig
import app.navigation2.ComposeHelpers
import core.SdkCore
import datastore.PreferenceStoreSpec
import emptycollections.EmptyList
import emptycollections.EmptySet
import geo.InAppGeo
import geometry.Offset
import androidx.compose.ui.geometry.Rect as RectGeometry
import androidx.compose.ui.graphics.Canvas as DrawCanvas
import inappstate.InAppStateHolder
import androidx.compose.runtime.State as CompositionState
import input.ImeActionValue
import input.ImeOptions
import app.compose.IntRangeMapper
import items.ItemContent
import items.ItemProvider
import items.ItemsState
import java.io.File
import java.lang.reflect.Type
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.LayoutLocals
import androidx.compose.ui.layout.Placeable.PlacementScope
import logging.SdkLogger
import mergedcallbacks.ThreeCaptureLambda
import modifier.ModifierNode
import androidx.navigation.NavBackStackEntry as BackStackEntry
import nodecollections.IdentitySet
import nodecollections.NodeVector
import nodes.ConfigNode
import nodes.DelegatingNode
import nodes.NodeCoordinator
import nodes.PlaceableHost
import nodes.PlacementInfo
import nodeutils.NodeUtils
import offsets.OffsetBuilder
import owners.OwnerLookup
import preferences.SdkPreferences
import app.functions.ResourceHolder
import pushparsing.PushParser
import rects.LoadType
import androidx.compose.runtime.ComposerImpl
import runtime.CompositionHandle
import runtime.CompositionRecorder
import runtime.IntStateImpl
import androidx.compose.runtime.MutableState as ObservableValue
import androidx.compose.runtime.State as StateValue
import selection.SelectionHolder
import selection.TextComposables
import app.ui.TextDragState
import serialization.GeoSerializer
import serialization.ShownInAppsSerializer
import storage.DatabaseManager
import text.TextRanges
import textfield.FlagCaptureLambda
import textfield.Handle
import textfield.TextFieldState
import unit.IntOffsets
import unit.SizeValue
import valuenodes.ValueNode

/**
 * Lambda whose behaviour is selected by [caseIndex]; the captured values are kept untyped.
 */
class SwitchLambda : Lambda<Any?>, Function0<Any?> {
    /**
     * Chooses the branch in invoke and its helpers. Each case expects its own types in the two
     * captures, and a mismatch fails with ClassCastException.
     */
    val caseIndex: Int
    val firstCapture: Any?
    val secondCapture: Any?

    constructor(captured: androidx.compose.ui.node.a_2, geometry: Ref.ObjectRef<Any?>) : super(0) {
        this.caseIndex = 13
        this.firstCapture = captured
        this.secondCapture = geometry
    }

    /**
     * The first argument is stored as secondCapture and the last as firstCapture. Every branch
     * casts them by that order, so swapping the arguments breaks the casts.
     */
    constructor(second: Any?, caseIndex: Int, first: Any?) : super(0) {
        this.caseIndex = caseIndex
        this.secondCapture = second
        this.firstCapture = first
    }

    /**
     * Meant only for cases 6 and 7; any index other than 6 takes the SelectionHolder path.
     */
    fun computeOffset(): Long {
        when (caseIndex) {
            6 -> {
                val textDragState = secondCapture as TextDragState
                val size = ((firstCapture as ObservableValue<*>).value as SizeValue).packed
                TextComposables.emptyBounds
                val selection = textDragState.selection() ?: return Offset.Unspecified
                return when (textDragState.draggingHandle()) {
                    null -> Offset.Unspecified
                    Handle.SELECTION_START -> TextComposables.handlePosition(textDragState, size, selection.start)
                    Handle.SELECTION_END -> TextComposables.handlePosition(textDragState, size, selection.end)
                    // A cursor handle is rejected here, unlike the SelectionHolder path where it
                    // maps to the start offset.
                    Handle.CURSOR -> throw IllegalStateException("SelectionContainer does not support cursor")
                }
            }
            else -> {
                val holder = secondCapture as SelectionHolder
                val size = ((firstCapture as ObservableValue<*>).value as SizeValue).packed
                val dragPosition = holder.dragPosition() ?: return Offset.Unspecified
                val text = holder.state?.textDelegate?.text
                if (text == null || text.length == 0) {
                    return Offset.Unspecified
                }
                // START and CURSOR take the high 32 bits of the packed selection, and END uses
                // TextRanges.end. With no handle being dragged there is no position.
                val offset = when (holder.handleState.value as Handle?) {
                    null -> return Offset.Unspecified
                    Handle.SELECTION_START, Handle.CURSOR -> {
                        val selection = holder.currentValue().selection
                        TextRanges.initialOffset
                        (selection shr 32).toInt()
                    }
                    Handle.SELECTION_END -> TextRanges.end(holder.currentValue().selection)
                }
                val layout = holder.state?.layoutResult()?.layout ?: return Offset.Unspecified
                val currentText = holder.state?.textDelegate?.text ?: return Offset.Unspecified
                // Clamped to the text length so lineForOffset never receives an offset past the
                // end of the text.
                val transformed = holder.offsetMapping.toTransformed(offset).coerceIn(0, currentText.length)
                val x = Offset.getX(dragPosition.packedValue)
                val line = layout.lineForOffset(transformed)
                val left = layout.lineLeft(line)
                val right = layout.lineRight(line)
                // lineLeft can exceed lineRight, so the bounds are ordered first; coerceIn throws
                // when its minimum is above its maximum.
                val clampedX = x.coerceIn(Math.min(left, right), Math.max(left, right))
                // Too far from the line horizontally: no magnifier position
                if (Math.abs(x - clampedX) > (size shr 32).toInt() / 2) {
                    return Offset.Unspecified
                }
                // The result is the vertical middle of the line. For example, top 10 and bottom 30
                // give y = 10 + (30 - 10) / 2 = 20.
                val top = layout.lineTop(line)
                return OffsetBuilder.offsetOf(clampedX, (layout.lineBottom(line) - top) / 2 + top)
            }
        }
    }

    /**
     * Case 24 serializes an InAppGeo. Any other index serializes the shown set, and the type token
     * keeps its generic element type for Gson.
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
     * Branches that only have side effects return Unit. Cases 3, 19 and 21 can return null.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                invokeVoid()
                return Unit
            }
            1 -> {
                val content = (secondCapture as StateValue<*>).value as ItemContent
                val itemsState = firstCapture as ItemsState
                val range = itemsState.position.nearestRange.value as IntRange
                val keyIndexMap = IntRangeMapper(range, content)
                return ItemProvider(itemsState, content, keyIndexMap)
            }
            2 -> {
                val content = (secondCapture as StateValue<*>).value as CellContent
                val cellsState = firstCapture as CellsState
                val range = cellsState.position.nearestRange.value as IntRange
                val keyIndexMap = IntRangeMapper(range, content)
                return CellProvider(cellsState, content, keyIndexMap)
            }
            3 -> {
                val geometry = secondCapture as RectGeometry?
                var result: Any? = null
                // A geometry passed in takes priority. Otherwise the node's full size is used,
                // anchored at the origin, and the result is null when the node has no coordinates.
                if (geometry == null) {
                    val coordinates = (firstCapture as BoundsNode).coordinates()
                    if (coordinates != null) {
                        val intSizeLong = ComposeHelpers.toIntSizeLong(coordinates.size())
                        result = LoadType.rectOf(Offset.Zero, intSizeLong)
                    }
                } else {
                    result = geometry
                }
                return result
            }
            4 -> {
                invokeVoid()
                return Unit
            }
            5 -> {
                return invokeBoolean()
            }
            6, 7 -> {
                return Offset(computeOffset())
            }
            8, 9, 10, 11, 13, 14, 15, 16 -> {
                invokeVoid()
                return Unit
            }
            17 -> {
                val context = secondCapture as Context
                val name = (firstCapture as PreferenceStoreSpec).name
                val fileName = Intrinsics.i(".preferences_pb", name)
                val parentDir = context.applicationContext.filesDir
                val path = Intrinsics.i(fileName, "datastore/")
                return File(parentDir, path)
            }
            18 -> {
                invokeVoid()
                return Unit
            }
            19 -> {
                var result: Any? = null
                // The result stays null when the message, its data or uniqueKey is missing.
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
                            val defaultActions = EmptyList.INSTANCE
                            val parseActions = ThreeCaptureLambda(parser, data, pushActionsType, 6)
                            // The empty list is the fallback handed to runOrDefault along with the
                            // action parser.
                            val actions = parser.exceptionHandler.runOrDefault(defaultActions, parseActions) as List<*>
                            // Title and message default to empty strings. clickUrl, imageUrl and
                            // payload stay null when absent.
                            val title = safeMap["title"] ?: ""
                            val message = safeMap["message"] ?: ""
                            val clickUrl = safeMap["clickUrl"]
                            val imageUrl = safeMap["imageUrl"]
                            val payload = safeMap["payload"]
                            result = ResourceHolder(uniqueKey, title, message, clickUrl, imageUrl, payload, actions)
                        }
                    }
                }
                return result
            }
            20 -> {
                val owner = secondCapture as SdkCore
                SdkLogger.debug(owner, "checkConfig. isFirstInitialize: " + SdkPreferences.isFirstInitialize())
                // The first initialization reports UPDATED before any stored configuration is
                // read.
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
                    // A domain or endpoint change always gives UPDATED. If only
                    // shouldCreateCustomer changed, true to false gives UPDATED_SCC and false to
                    // true gives UPDATED. No change gives NOT_UPDATED.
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
                // With no stored configuration, the result is UPDATED.
                return a_2.UPDATED
            }
            21 -> {
                val owner = secondCapture as SdkCore
                val intent = firstCapture as Intent?
                SdkLogger.debug(owner, "onNewIntent. intent: " + intent)
                val lifecycleManager = SdkCore.lifecycleManager
                // The result is null when the lifecycle manager exists but the intent is null.
                // Every other path returns Unit.
                var result: Any? = null
                if (lifecycleManager != null) {
                    if (intent != null) {
                        // Intents without data are only handled when they were opened from a push
                        var shouldHandle = true
                        if (intent.data == null) {
                            val extras: BaseBundle? = intent.extras
                            if (!(extras != null && extras.getBoolean("isOpenedFromPush"))) {
                                shouldHandle = false
                            }
                        }
                        if (shouldHandle) {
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
                return invokeBoolean()
            }
            23 -> {
                val inAppGeo = secondCapture as String
                // An empty string yields a default InAppGeo without calling Gson.
                val geo: InAppGeo = if (inAppGeo.length == 0) {
                    InAppGeo()
                } else {
                    (firstCapture as GeoSerializer).gson.fromJson(inAppGeo, InAppGeo::class.java)
                }
                return geo
            }
            24, 25 -> return invokeJson()
            26 -> {
                // A missing key yields an empty set, never null.
                val set = (secondCapture as InAppStateHolder).cache.idsByKey.get(firstCapture as String?) as Set<*>?
                return set ?: EmptySet.INSTANCE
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

    fun invokeVoid() {
        when (caseIndex) {
            0 -> {
                val ref = secondCapture as Ref.ObjectRef<Any?>
                ref.element = NodeUtils.currentValueOf(firstCapture as ConsumerNode, LayoutLocals.defaultLocal)
            }
            4 -> {
                val state = secondCapture as CompositionState
                val selection = state.selection
                val observableValue = firstCapture as ObservableValue<Any?>
                // The value is assigned only when the selection or the composition differs; an
                // equal state leaves it untouched.
                if (!TextRanges.sameRange(selection, (observableValue.value as CompositionState).selection) ||
                    state.composition != (observableValue.value as CompositionState).composition
                ) {
                    observableValue.value = state
                }
            }
            8 -> {
                val composerImpl = secondCapture as ComposerImpl?
                ComposerImpl.applyContent(composerImpl, null, null)
            }
            9 -> {
                val set = secondCapture as IdentitySet<*>
                val composition = firstCapture as CompositionHandle?
                val values = set.values
                val size = set.size
                // The loop is bounded by the set's size rather than the backing array's length, so
                // slots past size are never read.
                for (i in 0 until size) {
                    val value = values[i] as Any
                    (composition as CompositionRecorder).recordWrite(value)
                }
            }
            10 -> {
                (secondCapture as CallbackNode).callback.invoke(firstCapture as CallbackEvent)
            }
            11 -> {
                val ref = secondCapture as Ref.ObjectRef<Any?>
                ref.element = (firstCapture as ValueNode).currentValue()
            }
            13 -> {
                // Walks the node chain and collects the configuration of the matching nodes into the ref
                val chain = (firstCapture as androidx.compose.ui.node.a_2).w
                val ref = secondCapture as Ref.ObjectRef<Any?>
                // The whole walk is skipped when bit 8 is absent from the head's aggregate kind
                // set. Otherwise nodes are visited from tail to parent, and only those carrying
                // bit 8 are expanded.
                if ((chain.head.aggregateKindSet and 8) != 0) {
                    var node = chain.tail
                    while (node != null) {
                        if ((node.kindSet and 8) != 0) {
                            var current: ModifierNode? = node
                            var stack: NodeVector<ModifierNode>? = null
                            while (current != null) {
                                if (current is ConfigNode) {
                                    // A node that starts a new config replaces the ref with a
                                    // fresh, clearing NodeConfig, so values applied by nodes
                                    // walked earlier from the tail are dropped.
                                    if (current.startsNewConfig()) {
                                        val config = NodeConfig()
                                        ref.element = config
                                        config.isClearing = true
                                    }
                                    if (current.mergesChildren()) {
                                        (ref.element as NodeConfig).isMerging = true
                                    }
                                    current.applyTo(ref.element as NodeConfig?)
                                } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                                    // A single matching delegate becomes current directly, with no
                                    // stack. With two or more, current and every matching delegate
                                    // go onto the stack, which is allocated at 16 slots on first
                                    // use.
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        // Re-examines the single delegate in place of popping, so
                                        // a chain of one-child delegates never touches the stack.
                                        continue
                                    }
                                }
                                // Takes the next pending node from the stack; null ends the inner
                                // loop for this chain node.
                                current = NodeUtils.popOrNull(stack)
                            }
                        }
                        node = node.parent
                    }
                }
            }
            14 -> {
                val host = secondCapture as PlaceableHost
                val delegate = host.coordinator().lookahead
                val scope = delegate?.placementScope ?: OwnerLookup.requireOwner(host.layoutNode).placementScope
                val placement = firstCapture as PlacementInfo
                val layerBlock = placement.layerBlock
                if (layerBlock == null) {
                    PlacementScope.place(host.coordinator(), placement.position, placement.zIndex)
                } else {
                    val coordinator = host.coordinator()
                    val position = placement.position
                    val zIndex = placement.zIndex
                    val currentPosition = coordinator.position
                    val y = IntOffsets.y(position)
                    // The new position is the placement offset plus the coordinator's current
                    // position, with x in the high 32 bits. For example, placement (5, 7) on
                    // current (10, 20) gives (15, 27).
                    coordinator.placeAt(
                        kotlin.jvm.internal.p_2.a(
                            (position shr 32).toInt() + (currentPosition shr 32).toInt(),
                            IntOffsets.y(currentPosition) + y
                        ),
                        zIndex,
                        layerBlock
                    )
                }
            }
            15 -> {
                val coordinator = secondCapture as NodeCoordinator
                val canvas = firstCapture as DrawCanvas
                NodeCoordinator.sharedPaint
                coordinator.draw(canvas)
            }
            16 -> {
                val intState = secondCapture as IntStateImpl
                // The index advances and wraps. With a size of 3, the value 2 goes to 0. An empty
                // array makes the modulo divide by zero and throw ArithmeticException.
                intState.update((intState.current() + 1) % (firstCapture as Array<*>).size)
            }
            18 -> {
                (secondCapture as androidx.navigation.compose.m_2).f(firstCapture as BackStackEntry, false)
            }
            27 -> {
                try {
                    val databaseManager = secondCapture as DatabaseManager
                    val event = firstCapture as Event
                    // The delete runs under the DatabaseManager lock. The success message is
                    // logged only after it returns, and a RuntimeException is logged, not
                    // rethrown.
                    synchronized(databaseManager) {
                        val galvenorDb = DatabaseManager.galvenorDb
                        galvenorDb.r().deleteEvent(event.transactionId)
                    }
                    SdkLogger.debug(
                        databaseManager,
                        "Event " + event.eventType.operation + ";" + event.transactionId + " was deleted from queue"
                    )
                } catch (e: RuntimeException) {
                    SdkLogger.error(secondCapture as DatabaseManager, "Error deleting item from database", e)
                }
            }
            28 -> {
                try {
                    val databaseManager = secondCapture as DatabaseManager
                    val transactionIds = firstCapture as List<*>
                    // The batch delete uses the same lock and error handling as the single delete.
                    synchronized(databaseManager) {
                        val galvenorDb = DatabaseManager.galvenorDb
                        galvenorDb.r().deleteEvents(transactionIds)
                    }
                    SdkLogger.debug(databaseManager, transactionIds.size.toString() + " events were deleted from queue")
                } catch (e: RuntimeException) {
                    SdkLogger.error(secondCapture as DatabaseManager, "Error deleting items from database", e)
                }
            }
            else -> {
                try {
                    val galvenorDb = DatabaseManager.galvenorDb
                    val configurationDao = galvenorDb.q()
                    // In this branch the roles are reversed: secondCapture is the Configuration
                    // and firstCapture is the DatabaseManager used for logging.
                    val convertableData = secondCapture as Configuration
                    val roomDatabase = configurationDao.database
                    roomDatabase.checkThread()
                    // markSuccessful is called only after the insert returns, so a failed insert
                    // ends the transaction unmarked. endTransaction runs in finally on both paths.
                    roomDatabase.beginTransaction()
                    try {
                        configurationDao.insertAdapter.insert(convertableData)
                        roomDatabase.markSuccessful()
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
            5 -> {
                val onImeAction = (secondCapture as TextFieldState).onImeAction
                val imeAction = (firstCapture as ImeOptions).imeAction
                // Always reports true once the action has been dispatched.
                onImeAction.invoke(ImeActionValue(imeAction))
                true
            }
            else -> {
                val operationName = secondCapture as String
                // Accepts 1 to 249 characters drawn from latin letters, digits, '-' and '.'. Any
                // other name logs a warning and returns false.
                if (Regex("^[A-Za-z0-9-\\.]{1,249}$").b(operationName)) {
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

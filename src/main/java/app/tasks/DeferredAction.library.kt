package app.tasks

// Library copies moved out of the R8-merged Function0 DeferredAction (DeferredAction.kt),
// unchanged. Kinds 0-5, 11 and 12 of its `when` are compose-foundation's lazy-list and pager
// item-provider lambdas and BringIntoView rect lambda, compose-ui's measure-pass
// layoutChildren block and pooling-container disposer, constraintlayout-compose's constraint
// application, kotlin-reflect's supertype javaType and its protobuf metadata parse; kinds
// 6-10 are the push SDK's internals (payload buttons, init, push click, push-service choice,
// event queue), the SDK no registry serves (stubs/ stands in only for what the app calls).
// Kind 14's inlined ImageCapture.OutputFileOptions.Builder.build() (a package-private
// constructor of camera-core) is here too; the app kind calls build(). Not compiled: listed in
// build-excluded.txt.

import actions.ContextAction
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.compat.ViewAttachListener
import app.compose.IntRangeMapper
import app.pointer.DispatchingCallback
import app.profile3.CaptureMetadata
import app.profile3.CaptureOutputOptions
import availability.ServiceAvailability
import bringintoview.BringIntoViewNode
import cachesync.ValueHolder
import callbacks.SdkCallback
import classifiers.ClassEntry
import clparser.ParseError
import clparser.ParsedObject
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.managers.LifecycleManager
import cloud.galvenor.mobile_sdk.models.Event
import com.fastrunkitchen.R
import constraintapply.ConstraintApplier
import constraints.ConstrainScope
import constraints.ConstrainedRef
import constraints.ConstraintScope
import constraints.ConstraintTarget
import app.util2.NodeCoordinator
import deserialization.DeserializerSession
import formatters.PushServiceFormatter
import geometry.Bounds
import geometry.Offsets
import java.io.ByteArrayInputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.util.concurrent.CountDownLatch
import androidx.compose.ui.layout.LayoutCoordinates as Coordinates
import androidx.compose.ui.layout.Measurable as LayoutChild
import lazyitems.PagerItemProvider
import logext.LogExtensions
import logging.SdkLogger
import misc.IndexedLambda
import nodelambdas.ChildLambdas
import nodes.LayoutDelegate
import nodes.LayoutOwner
import nodes.MeasureDelegate
import packing.OffsetPacking
import pooling.PoolingContainers
import preferencelambdas.PreferenceReaders
import prefs.PreferenceWriter
import prefs.SdkPreferences
import proto.BaseMessageParser
import proto.MessageParser
import pushapi.PushServiceHandler
import pushservice.DefaultPushServiceFactory
import pushservice.DefaultPushServiceHandler
import pushservice.PushPayloadParser
import reducers.ReducerState
import reflect.descriptors.ReflectedClass
import reflect.descriptors.ReflectedKType
import reflect.descriptors.ReflectionException
import reflect.descriptors.ReflectionUtils
import reflecttypes.ReflectedType
import repository.EventStore
import sdk.InitState
import sdk.InitStateTracker
import sdk.PushServiceChangedTask
import sdk.PushServiceInitTask
import sdk.SaveConfigTask
import sdk.SdkCore
import serialization.SerializerProtocol
import units.IntSizes
import work.WorkScheduler

internal fun DeferredAction.invokeLibraryKinds(): Any? {
        return when (selector) {
            0 -> {
                val content = (owner as ValueHolder<*>).value as ListContent
                val listState = firstArg as ListState
                // The index mapper is built from the current snapshot of the nearest range, so it
                // has to be rebuilt when that range changes.
                val indexMap = IntRangeMapper(listState.position.nearestRange.value as IntRange, content)
                ListItemProvider(listState, content, secondArg as ItemScope, indexMap)
            }
            1 -> PagerItemProvider(
                (owner as ValueHolder<*>).value as ReducerState,
                (firstArg as ValueHolder<*>).value as Function1<Any?, Any?>,
                ((secondArg as Function0<*>).invoke() as Number).toInt()
            )
            2 -> {
                val node = owner as BringIntoViewNode
                // A null rect is passed through as a null result.
                val rect = BringIntoViewNode.localRectOf(node, firstArg as Coordinates, secondArg as Function0<*>)
                val result: Bounds?
                if (rect != null) {
                    val coordinator = node.coordinator as NodeCoordinator
                    // A zero size means the coordinator has not been laid out yet. Translating by
                    // its offset would give a meaningless rect.
                    if (IntSizes.equal(coordinator.size, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val offset = coordinator.offsetOf(coordinator.size, rect)
                    // Move the rect back by the coordinator's offset
                    result = rect.translate(OffsetPacking.pack(-Offsets.x(offset), -Offsets.y(offset)))
                } else {
                    result = null
                }
                result
            }
            6 -> (owner as PushPayloadParser).gson.value
                .fromJson<List<*>>((firstArg as Map<*, *>)["buttons"] as String?, secondArg as Type)
            8 -> {
                val sdk = owner as SdkCore
                SdkLogger.debug(sdk, "onPushClicked with intent")
                val intent = firstArg as Intent
                val uniqueKey = intent.getStringExtra("uniq_push_key")
                // Returns true only when the intent carries uniq_push_key. The button key may be
                // null.
                if (uniqueKey != null) {
                    val context = secondArg as Context
                    val uniqueButtonKey = intent.getStringExtra("uniq_push_button_key")
                    cloud.galvenor.mobile_sdk.utils.c_2.u.runSafelyUnit(
                        ContextAction(context, SdkCore, uniqueKey, uniqueButtonKey, 4)
                    )
                    true
                } else {
                    false
                }
            }
            11 -> {
                val classifier = (owner as ReflectedType).typeConstructor().declaration()
                // Only class classifiers can be mapped to a Java class. Type parameters and other
                // declarations fail here.
                if (classifier !is ClassEntry) {
                    throw ReflectionException("Supertype not a class: $classifier")
                }
                val superClass = ReflectionUtils.toJavaClass(classifier)
                    ?: throw ReflectionException("Unsupported superclass of ${firstArg as ReflectedKType}: $classifier")
                val reflected = secondArg as ReflectedClass
                val javaClass = reflected.jClass
                // A match on the direct superclass uses genericSuperclass so type arguments are
                // kept. Otherwise the class is looked up among interfaces. Java keeps
                // genericInterfaces in the same order as interfaces, so the same index selects the
                // generic form.
                if (reflected.jClass.superclass == superClass) {
                    javaClass.genericSuperclass!!
                } else {
                    val interfaces = javaClass.interfaces
                    val index = interfaces.indexOf(superClass)
                    if (index < 0) {
                        throw ReflectionException("No superclass of ${firstArg as ReflectedKType} in Java reflection for $classifier")
                    }
                    javaClass.genericInterfaces[index]!!
                }
            }
            12 -> {
                val parser = owner as MessageParser
                val inputStream = firstArg as ByteArrayInputStream
                val registry = ((secondArg as DeserializerSession).components.protocol as SerializerProtocol).extensionRegistry
                (parser as BaseMessageParser).parseFrom(inputStream, registry)
            }
        }
}

internal fun DeferredAction.runLibraryKinds() {
        val handler = cloud.galvenor.mobile_sdk.utils.c_2.u
        when (selector) {
            3 -> {
                val delegate = owner as MeasureDelegate
                val layoutDelegate = delegate.layoutDelegate
                // Restart the counter so orders handed out during this pass begin at 0 and are
                // comparable with previousPlaceOrder.
                layoutDelegate.nextPlaceOrder = 0
                val children = layoutDelegate.node.t()
                val childCount = children.size
                if (childCount > 0) {
                    val content = children.content
                    for (index in 0 until childCount) {
                        val child = (content[index] as androidx.compose.ui.node.a_2).x_3.p!!
                        child.previousPlaceOrder = child.placeOrder
                        // Int.MAX_VALUE means "not placed in this pass". placeChildren below
                        // assigns real orders starting from nextPlaceOrder, so any child still at
                        // MAX_VALUE afterwards was skipped this time.
                        child.placeOrder = Int.MAX_VALUE
                        if (child.usage == 2) {
                            child.usage = 3
                        }
                    }
                }
                // The beforePlacing and afterPlacing child passes must bracket the place-order
                // bookkeeping and placeChildren in this order.
                delegate.forEachChildOwner(ChildLambdas.beforePlacing)
                val lookahead = delegate.innerCoordinator().lookahead
                val parentDelegate = secondArg as LayoutDelegate
                // Child lookahead delegates inherit placingForAlignment only for the duration of
                // placeChildren. The block after it sets them back to false, so the two loops must
                // stay paired around the call.
                if (lookahead != null) {
                    val placingForAlignment = lookahead.placingForAlignment
                    val list = parentDelegate.node.m()
                    for (i in 0 until list.size) {
                        val childLookahead = (list[i] as androidx.compose.ui.node.a_2).w.c.lookaheadDelegate()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = placingForAlignment
                        }
                    }
                }
                (firstArg as LayoutOwner).measureResult().placeChildren()
                if (delegate.innerCoordinator().lookahead != null) {
                    val list = parentDelegate.node.m()
                    for (i in 0 until list.size) {
                        val childLookahead = (list[i] as androidx.compose.ui.node.a_2).w.c.lookaheadDelegate()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = false
                        }
                    }
                }
                val placedChildren = delegate.layoutDelegate.node.t()
                val placedCount = placedChildren.size
                if (placedCount > 0) {
                    val content = placedChildren.content
                    for (index in 0 until placedCount) {
                        val child = (content[index] as androidx.compose.ui.node.a_2).x_3.p!!
                        // A child that had order 2 last pass and is still MAX_VALUE now gets
                        // markNotPlaced. A child that was MAX_VALUE before and still is has equal
                        // orders, so it is not marked again.
                        val previousPlaceOrder = child.previousPlaceOrder
                        val placeOrder = child.placeOrder
                        // Children that were placed before but not in this pass
                        if (previousPlaceOrder != placeOrder && placeOrder == Int.MAX_VALUE) {
                            child.markNotPlaced()
                        }
                    }
                }
                delegate.forEachChildOwner(ChildLambdas.afterPlacing)
            }
            4 -> {
                val view = owner as androidx.compose.ui.platform.a_2
                view.removeOnAttachStateChangeListener(firstArg as ViewAttachListener)
                val listener = secondArg as com.google.firebase.messaging.f0_2
                PoolingContainers.listenerHolder(view).listeners.remove(listener)
            }
            5 -> {
                val measurables = owner as List<*>
                val scope = firstArg as ConstraintScope
                for (i in 0 until measurables.size) {
                    val parentData = (measurables[i] as LayoutChild).parentData
                    val layoutRef = parentData as? ConstrainedRef
                    if (layoutRef != null) {
                        val state = scope.state
                        val reference = layoutRef.reference
                        val key = reference.id.toString()
                        val container = state.root
                        // An empty object is created for the reference id when the key is missing
                        // or holds a non-object. The check below then guarantees element is a
                        // ParsedObject before the constraint block runs.
                        if ((container.getOrNull(key) as? ParsedObject) == null) {
                            container.put(key, ParsedObject(CharArray(0)))
                        }
                        val element = container.get(key)
                        if (element !is ParsedObject) {
                            throw ParseError(
                                "no object found for key <$key>, found [${element.content()}] : $element",
                                container
                            )
                        }
                        val constrainScope = ConstrainScope(reference.id, element)
                        layoutRef.block.invoke(constrainScope)
                    }
                    // This runs for every measurable, appending null when parentData is not a
                    // ConstrainedRef. references therefore gets one entry per measurable.
                    scope.references.add(layoutRef)
                }
                val target = secondArg as ConstraintTarget
                ConstraintApplier.apply(IndexedLambda(16), scope.state.root, target)
            }
            7 -> {
                val context = owner as Context
                // Application.getProcessName needs API 28. Older versions find this process by
                // matching its pid among the running processes, and the result is null if none
                // matches.
                val processName: String? = if (Build.VERSION.SDK_INT < 28) {
                    val myPid = android.os.Process.myPid()
                    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val processes = activityManager.runningAppProcesses
                    processes.firstOrNull { it.pid == myPid }?.processName
                } else {
                    Application.getProcessName()
                }

                // A blank resource value falls back to the package name.
                var mainProcessName = context.getString(R.string.galvenor_android_process)
                if (mainProcessName.isBlank()) {
                    mainProcessName = context.packageName
                }
                // Three candidate names are built. With package "com.example" and name "push" they
                // are "push", "com.example:push" and "com.examplepush".
                val isInMainProcess = if (processName != null) {
                    com.google.android.gms.internal.measurement.o0.s(
                        processName,
                        arrayOf(
                            mainProcessName,
                            "${context.packageName}:$mainProcessName",
                            context.packageName + mainProcessName
                        )
                    )
                } else {
                    // An unknown process name is treated as not the main process, so init is
                    // skipped.
                    false
                }

                if (!isInMainProcess) {
                    SdkCore.logWarning("Skip Galvenor init not in main process! Current process $processName", null)
                } else {
                    val sdk = SdkCore
                    val pushServices = firstArg as List<*>
                    sdk.initComponents(context.applicationContext, pushServices)
                    val firstInitCall = SdkCore.firstInitCall
                    val configuration = secondArg as GalvenorConfiguration
                    val message = "init in $processName. firstInitCall: $firstInitCall, configuration: $configuration" +
                            ", pushServices: " +
                            pushServices.joinToString(", ", transform = PushServiceFormatter.instance as (Any?) -> CharSequence) +
                            ", SdkVersion:" + (handler.runSafely("", SdkCallback(10, sdk)) as String)
                    LogExtensions.info(sdk, message)

                    val state = InitState.SAVE_GALVENOR_CONFIG
                    // On a repeat init, the latch for SAVE_GALVENOR_CONFIG is counted down first,
                    // releasing any thread still waiting on it. It is then replaced with a fresh
                    // latch of count 1, so the state can be awaited again.
                    if (!SdkCore.firstInitCall) {
                        // Replace the state's latch with a fresh one
                        val latches = InitStateTracker.latches
                        latches[state]?.countDown()
                        latches[state] = CountDownLatch(1)
                        LogExtensions.info(InitStateTracker, "State $state is reset")
                    }
                    val job = Helpers.launch(SdkCore.initScope, null, 0, SaveConfigTask(context, configuration, null), 3)
                    job.onCompletion(DispatchingCallback(19, state))
                    job.onCompletion(androidx.navigation.compose.o_2(context, 1))

                    val application = context.applicationContext as? Application
                    if (application != null) {
                        val lifecycle = ProcessLifecycleOwner.get().lifecycle
                        val currentManager = SdkCore.lifecycleManager
                        if (currentManager == null) {
                            val activity = context as? Activity
                            val isResumed = lifecycle.currentState == Lifecycle.State.RESUMED
                            // Resumed with a non-Activity context means no activity is available
                            // for the manager to start from.
                            if (isResumed && activity == null) {
                                sdk.handleMissingActivity(null)
                            }
                            if (isResumed || context !is Application) {
                                sdk.logWarning(
                                    "We recommend to call Galvenor.init() synchronously from Application.onCreate. If you can't do so, don't forget to call Galvenor.initPushServices from Application.onCreate",
                                    null
                                )
                            }
                            LogExtensions.info(sdk, "init. init lifecycleManager")
                            SdkCore.lifecycleManager = LifecycleManager(
                                activity?.javaClass?.name,
                                activity?.intent,
                                !isResumed
                            )
                        } else {
                            // An existing manager is unregistered and removed before being
                            // registered again below. Without this, repeat init calls would add
                            // the same callbacks twice.
                            application.unregisterActivityLifecycleCallbacks(currentManager)
                            lifecycle.removeObserver(
                                SdkCore.lifecycleManager
                                    ?: throw UninitializedPropertyAccessException("lateinit property lifecycleManager has not been initialized")
                            )
                            val manager = SdkCore.lifecycleManager
                                ?: throw UninitializedPropertyAccessException("lateinit property lifecycleManager has not been initialized")
                            manager.m = true
                        }
                        // Registration runs for both a newly created and a reused manager.
                        application.registerActivityLifecycleCallbacks(
                            SdkCore.lifecycleManager
                                ?: throw UninitializedPropertyAccessException("lateinit property lifecycleManager has not been initialized")
                        )
                        lifecycle.addObserver(
                            SdkCore.lifecycleManager
                                ?: throw UninitializedPropertyAccessException("lateinit property lifecycleManager has not been initialized")
                        )
                    }
                }
            }
            9 -> {
                // Push service selection happens once. Once a handler is set, later calls do
                // nothing.
                if (SdkCore.pushServiceHandler == null) {
                    val pushServices = owner as List<*>?
                    if (pushServices != null) {
                        val savedServiceName = handler.runSafely("", PreferenceReaders.savedPushService) as String
                        val context = firstArg as Context
                        val handlers = pushServices.map { service ->
                            service as DefaultPushServiceFactory
                            DefaultPushServiceHandler(SdkLogger)
                        }
                        // The previously saved service wins whenever it is still in the list.
                        var pushService: PushServiceHandler? = handlers.firstOrNull { it.tag == savedServiceName }
                        if (pushService == null) {
                            // A blank saved name means nothing was chosen yet. The first candidate
                            // whose availability check returns 0 is taken, and a thrown check
                            // counts as unavailable.
                            if (savedServiceName.isBlank()) {
                                // No service saved yet: take the first one that is available
                                pushService = handlers.firstOrNull { candidate ->
                                    try {
                                        val available = ServiceAvailability.instance.check(context) == 0
                                        if (!available) {
                                            SdkLogger.warn(candidate, "${candidate.tag} services are not available")
                                        }
                                        available
                                    } catch (e: Exception) {
                                        SdkLogger.warn(
                                            candidate,
                                            "Unable to determine ${candidate.tag} services availability. Failed with exception $e"
                                        )
                                        false
                                    }
                                }
                            } else {
                                // A saved service that is no longer offered leaves pushService
                                // null, so no handler is set and no init task runs.
                                SdkLogger.error(
                                    SdkCore,
                                    "Galvenor was previously initialized with $savedServiceName push service but Galvenor did not find it within pushServices. Check your Galvenor.init() and Galvenor.initPushServices()"
                                )
                                pushService = null
                            }
                        }
                        if (pushService != null) {
                            SdkCore.pushServiceHandler = pushService
                            var otherServiceName: String? = (pushService as DefaultPushServiceHandler).tag
                            // otherServiceName stays non-null only when the chosen tag differs
                            // from the saved one. Only then is the new tag written and, after the
                            // first initialization, a change task launched.
                            if (otherServiceName == savedServiceName) {
                                otherServiceName = null
                            }
                            if (otherServiceName != null) {
                                handler.runSafelyUnit(PreferenceWriter(otherServiceName, 6))
                                if (!SdkPreferences.isFirstInitialization()) {
                                    Helpers.launch(SdkCore.pushScope, null, 0, PushServiceChangedTask(context, null), 3)
                                }
                            }
                            // Launched whenever a service was chosen, whether or not it changed.
                            Helpers.launch(SdkCore.pushScope, null, 0, PushServiceInitTask(pushService, context, null), 3)
                        }
                    }
                }
            }
            10 -> {
                // Only RuntimeException from the database write is caught and logged. Either way,
                // work is still scheduled on the last line.
                try {
                    val db = EventStore.galvenorDb
                        ?: throw UninitializedPropertyAccessException("lateinit property galvenorDb has not been initialized")
                    db.r().t(owner as Event)
                    SdkLogger.debug(
                        firstArg as EventStore,
                        "Event ${(owner as Event).eventType.operation} was added to queue"
                    )
                } catch (e: RuntimeException) {
                    SdkLogger.errorWithCause(
                        firstArg as EventStore,
                        "Error writing object to the database: ${(owner as Event).body}",
                        e
                    )
                }
                WorkScheduler.schedule(secondArg as Context)
            }
        }
}

internal fun DeferredAction.buildOptions(builder: OutputOptionsBuilder, file: File) {
                val options = CaptureOutputOptions(
                    builder.file as File,
                    builder.contentResolver as ContentResolver?,
                    builder.saveUri as Uri?,
                    builder.contentValues as ContentValues?,
                    builder.outputStream as OutputStream?,
                    builder.metadata as CaptureMetadata
                )
}

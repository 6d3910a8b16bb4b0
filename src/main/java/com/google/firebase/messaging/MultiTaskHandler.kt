/*
 * Wraps a target object, an integer tag and an argument, and implements several callback
 * interfaces so that one small class can stand in for many lambdas. Each interface method casts
 * target and argument to the types its tag implies and does one short step. The camera and image
 * paths queue work that later completes the given completer. Other methods update event stores,
 * fetch-status preferences or observable state, or handle a realtime connection. A tag must match
 * the interface method the instance is used through, or the casts throw ClassCastException.
 */
package com.google.firebase.messaging

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import camera2.StillCapture
import camera2.StillCaptureCallback
import camera2.TaggedRunnable
import camera2.ZoomController
import cameracore.CameraInitializer
import cameracore.SurfaceRequestHolder
import cameracore.ZoomState
import camerainit.InitTask
import camerautils.CameraHelpers
import cancellation.ListenerHandler
import capture.CaptureQueue
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import app.error.Task
import completers.FlowOwner
import completers.OperationStarter
import configerrors.ConfigError
import configerrors.ThrottledException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import coroutines.JobSupport
import deferred.ForwardTarget
import deferred.Forwarder
import eventmetrics.PayloadStatus
import eventstore.EventDao
import app.client.pipeline.SwitchFunction
import futureutils.CallbackListener
import futureutils.EventRecord
import futureutils.FutureChain
import ads.advertising.AppContainer
import imaging.ImageRequest
import logging.AnalyticsLogger
import preview.PreviewView
import preview.SurfaceCallback
import remoteconfig.FetchExecutor
import remoteconfig.FetchStatusStore
import remoteconfig.RealtimeConnector
import results.AdResult
import scheduling.EventStoreHolder
import androidx.compose.runtime.MutableState as ObservableValue
import synchronization.ResultCallback
import taskutils.TaskUtils
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/**
 * The meaning and type of target and argument depend on tag and on which interface method is
 * called; the same instance is never expected to serve two roles.
 */
class MultiTaskHandler(
    val target: Any,
    val tag: Int,
    val argument: Any,
) : Continuation<Any?, Any?>, OperationStarter, ListenerHandler, ResultCallback, Forwarder, OnCompleteListener<Any?> {

    // Handles the opened realtime connection, then either schedules a retry or reports the error.
    private fun connectAndRetry(): Task<*> {
        val self = target as RealtimeConnector
        val task = argument as Task<*>

        // Stays null when the task failed or reading the response code threw, which the finally
        // block treats as retryable.
        var httpStatusCode: Int? = null
        var urlConnection: HttpURLConnection? = null
        try {
            // A failed connection task is rethrown as IOException, so it is logged in the catch
            // block and then still reaches the retry logic in finally.
            if (!task.isSuccessful) {
                throw IOException(task.exception)
            }
            // The in-progress flag is set under the connector's lock and always cleared in
            // finally, even if reading the response throws.
            synchronized(self) { self.isRequestInProgress = true }

            urlConnection = task.result as HttpURLConnection
            httpStatusCode = urlConnection.responseCode

            if (httpStatusCode == HttpURLConnection.HTTP_OK) {
                // A successful connect restores the retry budget to 8 and clears any stored
                // backoff before the stream handler starts listening.
                synchronized(self) { self.remainingRetries = 8 }
                self.statusStore.setBackoff(0, FetchStatusStore.NO_BACKOFF)
                self.createStreamHandler(urlConnection).listen()
            }
        } catch (e: IOException) {
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e)
        } finally {
            RealtimeConnector.closeConnection(urlConnection)
            synchronized(self) { self.isRequestInProgress = false }
            // Example: no status code gives retry = true; a status such as 403 gives whatever
            // isRetryableCode returns for it.
            val retry = if (httpStatusCode == null) true else RealtimeConnector.isRetryableCode(httpStatusCode)

            if (retry) {
                self.recordFailure(Date(System.currentTimeMillis()))
            }

            // Only a non-retryable status other than 200 stops reconnecting and reports a
            // ConfigError, with the body parsed from the error stream for 403. Every other case,
            // including 200 after the stream ends, calls retryConnection.
            if (!retry && httpStatusCode != HttpURLConnection.HTTP_OK) {
                val msg = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", httpStatusCode)
                val finalMsg = if (httpStatusCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    RealtimeConnector.parseErrorMessage(urlConnection!!.errorStream)
                } else msg
                self.propagateError(ConfigError(httpStatusCode!!, finalMsg, 0))
            } else {
                self.retryConnection()
            }
        }
        // The returned task is always an already-completed null result; the outcome is reported
        // only through the connector's own state and callbacks.
        return TaskUtils.forResult(null)
    }

    /**
     * Each branch starts asynchronous work that will later complete the completer, then returns a
     * label string; the default branch returns the argument itself as the label.
     */
    override fun startOperation(completer: FlowOwner): Any? {
        return when (tag) {
            0 -> {
                val self = target as StillCapture
                val captureQueue = argument as CaptureQueue
                // The callback holds the completer, so the capture result reaches it when the
                // queue processes the request.
                captureQueue.submit(StillCaptureCallback(self, completer))
                "submitStillCapture"
            }
            1 -> {
                val self = target as ZoomController
                val zoomRatio = argument as ZoomState
                self.executor.execute(TaggedRunnable(self, completer, zoomRatio, 1))
                "setZoomRatio"
            }
            3 -> {
                val self = target as CameraInitializer
                val context = argument as Context
                val camera2Executor = self.cameraExecutor
                // The timestamp is taken on the calling thread before the init task is queued, and
                // travels with it.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                camera2Executor.execute(InitTask(self, context, camera2Executor, completer, elapsedRealtime, 1))
                "CameraX initInternal"
            }
            4 -> {
                val self = target as SurfaceRequestHolder
                val out = argument as AtomicReference<Any?>
                // Nothing runs here; the completer is only published through the AtomicReference
                // so whoever holds that reference can complete it later.
                out.set(completer)
                "SurfaceRequest-surface-recreation(" + self.hashCode() + ")"
            }
            5 -> {
                val self = target as AppContainer
                val request = argument as ImageRequest
                (self.target as Executor).execute(TaggedRunnable(self, request, completer, 6))
                "InternalImageProcessor#process " + request.hashCode()
            }
            6 -> {
                val self = target as ProcessCameraProvider
                val cameraX = argument as CameraInitializer
                val lock = self.a
                // The chain on self.c is built and its listener attached while holding the
                // provider's lock. The listener runs on the direct executor, so it runs on
                // whatever thread finishes the transformed future.
                synchronized(lock) {
                    val f = FutureChain.from(self.c)
                    val d = f.transformAsync(MeasurePolicy(2, cameraX), CameraHelpers.directExecutor())
                    val runnable = AppContainer(self, completer, cameraX, 11)
                    val executor = CameraHelpers.directExecutor()
                    d.addListener(CallbackListener(d, runnable), executor)
                    "ProcessCameraProvider-initializeCameraX"
                }
            }
            7 -> {
                val self = target as PreviewView
                val surface = argument as Surface
                CameraHelpers.debugLog("TextureViewImpl", "Surface set on Preview.")
                val mExecutor = CameraHelpers.directExecutor()
                // The surface callback completes the completer once the surface request reports
                // its result on the direct executor.
                self.surfaceRequest.provideSurface(surface, mExecutor, SurfaceCallback(1, completer))
                "provideSurface[request=" + self.surfaceRequest + " surface=" + surface + "]"
            }
            else -> {
                val self = target as Deferred<*>
                // The completer is finished from the Deferred's completion handler, so it follows
                // the job's outcome.
                val handler = SwitchFunction(completer, 1, self)
                (self as JobSupport).invokeOnCompletion(handler)
                argument
            }
        }
    }

    /**
     * Tag 10 deletes events by id; any other tag records each map entry as an invalid-payload
     * metric. Both return null.
     */
    override fun execute(): Any? {
        val self = target as EventStoreHolder

        return when (tag) {
            10 -> {
                val events = argument as Iterable<*>
                val dao = self.eventStore as EventDao

                // An empty iterable skips the statement entirely, so no DELETE is compiled for
                // zero ids.
                if (events.iterator().hasNext()) {
                    var query = "DELETE FROM events WHERE _id in "
                    query += EventDao.toIdTuple(events)
                    dao.database().compileStatement(query).execute()
                }
                null
            }
            else -> {
                val inputMap = argument as Map<String, Int>
                // Each entry gets its own runInTransaction call, with the Int count widened to
                // Long; an empty map writes nothing.
                for ((str, iVal) in inputMap) {
                    val dao = self.metricsStore as EventDao
                    dao.runInTransaction(EventRecord(iVal.toLong(), str, PayloadStatus.INVALID_PAYLOD))
                }
                null
            }
        }
    }

    override fun forward(forwardTarget: ForwardTarget) {
        val self = target as Forwarder
        val next = argument as Forwarder
        // Forwards to the target first, then to the next forwarder, so both see the same target in
        // that order.
        self.forward(forwardTarget)
        next.forward(forwardTarget)
    }

    override fun cancelAnimator() {
        val self = target as Animator
        val operation = argument as SpecialEffectsController.Operation
        // end() moves the animator to its final state rather than leaving it mid-animation. The
        // log line appears only when FragmentManager logging is enabled at verbose level 2.
        self.end()
        if (FragmentManager.isLoggable(2)) {
            Log.v("FragmentManager", "Animator from operation $operation has been canceled.")
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val self = target
        val outer = argument
        // Tag 0 hands the Intent back to the receiver; any other tag publishes an ad result or
        // reports a failure.
        if (tag == 0) {
            (self as Receiver).finishTask(outer as Intent)
        } else {
            self as CoroutineScope
            val observableValue = outer as ObservableValue<Any?>

            if (task.isSuccessful) {
                val payload = task.result as AdResult
                observableValue.setValue(payload)
            } else {
                val ex = task.exception
                // A failed task with a null exception is ignored; otherwise every registered
                // analytics listener gets the error with a null second argument.
                if (ex != null) {
                    for (it in AnalyticsLogger.listeners) {
                        it.onError(self, null, ex)
                    }
                }
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return when (tag) {
            13 -> {
                val self = target as ObservableFlag
                val remoteKey = argument as String
                // Removes the pending entry for this key under the object's lock and passes the
                // task through unchanged.
                synchronized(self) {
                    self.pendingRequests.remove(remoteKey)
                }
                task
            }
            14 -> {
                val self = target as FetchExecutor
                val map = argument as Map<String, Int>
                // A zero minimum interval is passed, and the result of that call becomes the
                // continuation's result.
                self.fetchIfCacheExpired(0L, task, map)
            }
            15 -> {
                val self = target as FetchExecutor
                val now = argument as Date
                // Success stores status -1 together with the fetch time. A ThrottledException
                // stores 2, and any other exception stores 1. A failure with no exception writes
                // nothing.
                if (task.isSuccessful) {
                    val cache = self.statusStore
                    synchronized(cache.lock) {
                        cache.preferences.edit()
                            .putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", now.time)
                            .apply()
                    }
                } else {
                    val exc = task.exception
                    if (exc != null) {
                        if (exc is ThrottledException) {
                            val cache = self.statusStore
                            synchronized(cache.lock) {
                                cache.preferences.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val cache = self.statusStore
                            synchronized(cache.lock) {
                                cache.preferences.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                // The original task is returned so later continuations still see the fetch's own
                // result.
                task
            }
            else -> {
                connectAndRetry()
            }
        }
    }
}

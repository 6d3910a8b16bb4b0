package app.util

// Library copies moved out of the R8-merged app.util.AppUtils: the push SDK's error-catching
// runner, Crashlytics' CommonUtils (device state, mapping-file id, hashing, streams, memory),
// kotlinx.coroutines internals (undispatched start, thread-context switch, cancellation),
// kotlin-reflect internals (class loading, primitive types, contributed descriptors),
// kotlinx.serialization internals (nullable encoding, token table), Compose internals (overscroll
// effect, animation visibility thresholds, Animatable) and other library singletons R8 kept as
// fields. Left out of the build (build-excluded.txt): they are library internals, not API.

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import app.device.EmulatorDetector
import android.os.Debug
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.ui.platform.LocalContext
import gi.q0_2
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Scanner
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder

abstract class AppUtils {
    fun <T> runCatching(defaultValue: T, block: () -> T): T {
        // Any Throwable from block, including a CancellationException, yields defaultValue; a
        // failure while logging is caught as well, so nothing escapes this call.
        return kotlin.runCatching { block() }.getOrElse { exception ->
            try {
                m7.b_2.a.d(u6.b0_2.a, "Galvenor caught unhandled error", exception)
            } catch (e: Throwable) {
                println(e.message)
            }
            defaultValue
        }
    }

    fun runCatching(block: () -> Unit) {
        // Unit serves as the default, so a failing block just returns.
        runCatching(Unit, block)
    }

    suspend fun <T> runCatchingSuspending(block: suspend () -> T, defaultValue: (Throwable) -> T): T {
        // Cancellation of block is caught like any other exception and handed to defaultValue,
        // which decides the result.
        return kotlin.runCatching { block() }.getOrElse { exception ->
            try {
                m7.b_2.a.d(u6.b0_2.a, "Galvenor caught unhandled error", exception)
            } catch (e: Throwable) {
                println(e.message)
            }
            defaultValue(exception)
        }
    }

    companion object {
        @JvmField
        val HEX_DIGITS: CharArray = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )

        @JvmField
        val jmCache = jm.a_2(10)

        @JvmField
        val ioDispatcherHolder = fj.c0_2()

        @JvmField
        val mainDispatcherHolder = fj.d0_2()

        @JvmField
        val spacingSmall = i6.h_2(1, 2, 0)

        @JvmField
        val spacingMedium = i6.h_2(3, 4, 1)

        @JvmField
        val spacingLarge = i6.h_2(4, 5, 2)

        @JvmField
        val spacingXLarge = i6.h_2(6, 7, 3)

        @JvmField
        val spacingXXLarge = i6.h_2(7, 8, 4)

        @JvmField
        val spacingHuge = i6.h_2(8, 9, 5)

        @JvmField
        val spacingMax = i6.h_2(11, 12, 6)

        @JvmField
        val infiniteDpMin = AnimationVector1D(Float.POSITIVE_INFINITY)

        @JvmField
        val infiniteDpSize2 = AnimationVector2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

        @JvmField
        val infiniteDpSize3 =
            AnimationVector3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

        @JvmField
        val infiniteDpSize4 = AnimationVector4D(
            Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY
        )

        @JvmField
        val negativeInfiniteDpMin = AnimationVector1D(Float.NEGATIVE_INFINITY)

        @JvmField
        val negativeInfiniteDpSize2 = AnimationVector2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)

        @JvmField
        val negativeInfiniteDpSize3 =
            AnimationVector3D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)

        @JvmField
        val negativeInfiniteDpSize4 = AnimationVector4D(
            Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY
        )

        @JvmField
        val EMPTY_ARRAY: Array<y0.q_2> = arrayOf()

        fun getDeviceState(): Int {
            // Each condition sets its own bit, so the result is a bitmask: 1 emulator, 2 rooted, 4
            // debugger. A rooted emulator with no debugger gives 3.
            val emulator = if (EmulatorDetector.isEmulator()) 1 else 0
            val rooted = if (EmulatorDetector.isRooted()) 2 else 0
            val debugging = if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) 4 else 0
            return emulator or rooted or debugging
        }

        fun getCrashlyticsMappingFileId(context: Context): String? {
            val resId = getResourceIdentifier(context, "com.google.firebase.crashlytics.mapping_file_id", "string")
            // The current key is tried first and the older key only when it resolves to 0; null
            // means neither exists.
            val mappingFileId = if (resId == 0) {
                getResourceIdentifier(context, "com.crashlytics.android.build_id", "string")
            } else {
                resId
            }
            return if (mappingFileId != 0) context.resources.getString(mappingFileId) else null
        }

        fun getResourceIdentifier(context: Context, key: String, type: String): Int {
            val resources = context.resources
            val icon = context.applicationContext.applicationInfo.icon
            // The resource package is taken from the app icon, because it can differ from the
            // package name. A framework icon resolves to "android", so the app's own package is
            // used instead, as it is when the icon is missing or cannot be found.
            val resourcePackageName = if (icon > 0) {
                try {
                    context.resources.getResourcePackageName(icon).let {
                        if ("android" == it) context.packageName else it
                    }
                } catch (e: Resources.NotFoundException) {
                    context.packageName
                }
            } else {
                context.packageName
            }
            // Returns 0 when no resource with this name and type exists.
            return resources.getIdentifier(key, type, resourcePackageName)
        }

        fun bytesToHex(bytes: ByteArray): String {
            // Two lowercase hex characters per byte, high nibble first; an empty array gives an
            // empty string.
            val hexChars = CharArray(bytes.size * 2)
            for (i in bytes.indices) {
                // Masking with 255 treats the byte as unsigned, so -1 becomes 255 and prints as
                // "ff" rather than indexing with a negative value.
                val value = bytes[i].toInt() and 255
                hexChars[i * 2] = HEX_DIGITS[value ushr 4]
                hexChars[(i * 2) + 1] = HEX_DIGITS[value and 15]
            }
            return String(hexChars)
        }

        fun q0_2.isNoValue(): Boolean {
            return b() == null
        }

        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        fun rememberOverscrollEffect(): OverscrollEffect {
            val context = LocalContext.current
            val config = LocalOverscrollConfiguration.current
            return if (config != null) {
                // Remembered per context and configuration, so a new effect is built only when
                // either changes.
                remember(context, config) { r0.k_2(context, config) }
            } else {
                r0.b2_2.a
            }
        }

        fun sha1Hex(value: String): String {
            // Kotlin encodes the string as UTF-8. The result is 40 hex characters, or the empty
            // string when SHA-1 is unavailable.
            val bytes = value.toByteArray()
            val md = try {
                MessageDigest.getInstance("SHA-1")
            } catch (e: NoSuchAlgorithmException) {
                Log.e("FirebaseCrashlytics", "Could not create hashing algorithm: SHA-1, returning empty string.", e)
                return ""
            }
            md.update(bytes)
            return bytesToHex(md.digest())
        }

        fun startUndispatchedOrReturn(
            coroutine: qk.v_2,
            receiver: qk.v_2,
            block: Function2<Any?, Any?, Any?>
        ): Any? {
            val result = try {
                block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                lk.u_2(e, false)
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // The block has already returned without suspending, so its result is handed to the
            // coroutine as completion; only a state that is neither the waiting marker nor the
            // exception wrapper is unboxed and returned.
            val state = coroutine.b0(result)
            // The coroutine is still waiting for its children
            if (state === x.d_2.k) {
                return COROUTINE_SUSPENDED
            }
            if (state is lk.u_2) {
                throw state.a
            }
            return x.d_2.Q(state)
        }

        fun readStream(stream: FileInputStream): String {
            // The "\\A" delimiter matches only the start of input, so next() returns everything
            // left in the stream as one token; an empty stream gives "". Closing the stream stays
            // with the caller.
            return Scanner(stream).useDelimiter("\\A").let {
                if (it.hasNext()) it.next() else ""
            }
        }

        fun loadClassOrNull(loader: ClassLoader, fqName: String): Class<*>? {
            return try {
                // Passing false loads the class without running its static initializers, so
                // checking for a class has no side effects.
                Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
                null
            }
        }

        suspend fun withContextUndispatched(
            context: CoroutineContext,
            value: Any?,
            countOrElement: Any?,
            block: Function2<Any?, Any?, Any?>
        ): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
            val oldValue = qk.c0_2.c(context, countOrElement)
            // The previous thread-context value is restored in finally, so it is put back whether
            // the block returns, suspends or throws.
            try {
                block.invoke(value, pk.m0_2(continuation, context))
            } finally {
                qk.c0_2.a(context, oldValue)
            }
        }

        fun createFloatAnimatable(initialValue: Float) =
            Animatable(initialValue, Float.VectorConverter, 0.01f)

        fun newCancellationException(message: String, cause: Throwable?): CancellationException {
            val exception = CancellationException(message)
            // This CancellationException has no constructor taking a cause, so the cause is
            // attached afterwards; a null cause is allowed.
            exception.initCause(cause)
            return exception
        }

        fun stackTraceToString(throwable: Throwable): String {
            // 256 is only the starting capacity; the buffer grows for longer traces.
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            throwable.printStackTrace(pw)
            // The writer is flushed so the whole trace is in the buffer before it is read.
            pw.flush()
            return sw.toString()
        }

        fun unwrapPrimitiveType(possiblyPrimitiveType: Any, preferWrapperClasses: Boolean): Any {
            var type = possiblyPrimitiveType
            if (preferWrapperClasses) {
                type = type as xi.w_2
                if (type is xi.v_2) {
                    val primitiveType = type.i
                    if (primitiveType != null) {
                        val internalName = mj.b_2.c(primitiveType.e()).e()
                        type = vx.a_2.v0(internalName)
                    }
                }
            }
            return type
        }

        @Synchronized
        fun getTotalMemory(context: Context): Long {
            val info = ActivityManager.MemoryInfo()
            val activityManager = context.getSystemService(
                Context.ACTIVITY_SERVICE
            ) as ActivityManager
            activityManager.getMemoryInfo(info)
            // The total is in bytes.
            return info.totalMem
        }

        fun encodeByte(char: Char): Byte {
            // Only characters below '~' index the table; '~' and anything above it encode as 0.
            return if (char < '~') cl.j_2.b[char.code] else 0
        }

        fun closeQuietly(closeable: Closeable?, message: String) {
            // A null closeable is ignored. Only IOException is swallowed and logged under the
            // given message; any other exception propagates.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    Log.e("FirebaseCrashlytics", message, e)
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun encodeNullable(encoder: Encoder, serializer: SerializationStrategy<Any>, value: Any?) {
            // A nullable serializer writes null itself; otherwise this writes a null marker, or a
            // not-null mark followed by the value, as nullable encoding in kotlinx.serialization
            // requires.
            if (serializer.descriptor.isNullable) {
                encoder.encodeSerializableValue(serializer as SerializationStrategy<Any?>, value)
                return
            }
            if (value == null) {
                encoder.encodeNull()
            } else {
                encoder.encodeNotNullMark()
                encoder.encodeSerializableValue(serializer, value)
            }
        }

        // Bit 1 of defaults selects the default kind filter, bit 2 the filter that accepts every name
        fun getContributedDescriptors(scope: oj.p_2, kindFilter: oj.h_2?, defaults: Int): Collection<*> {
            // Bit 1 replaces the passed kind filter, even a non-null one. With defaults 3, both
            // the default kind filter and the accept-all name filter are used.
            var filter = kindFilter
            if ((defaults and 1) != 0) {
                filter = oj.h_2.l
            }
            val nameFilter = if ((defaults and 2) != 0) oj.l_2.d else null
            return scope.b(filter, nameFilter)
        }
    }
}

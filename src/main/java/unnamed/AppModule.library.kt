package unnamed

// Library copies moved out of the R8-merged unnamed.AppModule: DataStore's PreferencesSerializer
// (the preferences protobuf), a bitmap pool, the SQLite open-helper factory, Compose's
// ViewCompositionStrategy (dispose on view-tree lifecycle destroyed), a clock, and the library
// singletons R8 kept as fields here. Left out of the build (build-excluded.txt): they are library
// internals, not API.

import android.graphics.Bitmap
import androidx.compose.ui.platform.a_2
import androidx.compose.ui.platform.c3_2
import androidx.compose.ui.platform.o2_2
import androidx.compose.ui.platform.p2_2
import androidx.compose.ui.platform.w_2
import androidx.datastore.preferences.protobuf.h0_2
import androidx.datastore.preferences.protobuf.o_2
import cache.CacheRegistry
import composition.ViewCompositionDisposer
import initializer.ComponentInitializer
import java.io.FileInputStream
import java.io.IOException
import java.util.Collections
import kotlin.coroutines.h_2
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import pool.BitmapPool
import pool.PoolConfiguration
import pool.PoolEntry
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences.Key as PreferenceKey
import androidx.datastore.preferences.core.Preferences.Pair as PreferencePair
import preferencesproto.PreferenceMapProto
import preferencesproto.PreferenceValue
import preferencesproto.StringSet
import scope.ScopeHandler
import serialization.SerializerProvider
import sizedpool.SizedBitmapPool
import store.DispatchListener
import store.StoreException
import store.StoreModule
import store.StoreOutput
import viewlifecycle.LazyHolder
import viewlifecycle.ViewLifecycle
import viewmodel.ViewBinder
import viewmodel.ViewModelFactory
import viewtree.ViewTreeOwners

class AppModule() : StoreModule, BitmapPool, ComponentInitializer, SerializerProvider, ViewModelFactory, h_2, p2_2, CacheRegistry, ViewBinder, ScopeHandler, ViewLifecycle, DispatchListener {
    constructor(value: Int) : this()

    constructor(context: Context) : this() {
        context.applicationContext
    }

    override fun trimMemory(level: Int) {
    }

    /**
     * After recycle the bitmap can no longer be drawn or read, so callers must drop every
     * reference to it.
     */
    override fun releaseBitmap(bitmap: Bitmap) = bitmap.recycle()

    /**
     * createBitmap and allocateBitmap both return a new bitmap each call; nothing is reused.
     */
    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)

    override fun allocateBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Sizes pass through unchanged, so callers get exactly the value they asked for.
     */
    override fun normalizeSize(size: Int) = size

    /**
     * Every call builds a new SizedBitmapPool from the configuration's fields.
     */
    override fun createFromConfiguration(configuration: PoolConfiguration): PoolEntry = SizedBitmapPool(
        configuration.context,
        configuration.name,
        configuration.callback,
        configuration.useNoBackupDirectory,
        configuration.allowDataLossOnRecovery
    )

    override fun normalizeSampleSize(size: Int) = size

    override fun clearCache() {}

    override fun i(view: a_2): () -> Unit {
        if (view.isAttachedToWindow) {
            // An attached view with no lifecycle owner in its tree is treated as an error rather
            // than left undisposed.
            val owner = ViewTreeOwners.findLifecycleOwner(view)
                ?: throw IllegalStateException("View tree for $view has no ViewTreeLifecycleOwner")
            return ViewCompositionDisposer.attach(view, owner.lifecycle)
        }
        // Not attached yet: install once attached, and unhook the listener when disposed first
        val disposer = Ref.ObjectRef<() -> Unit>()
        val listener = o2_2(view, disposer, 0)
        view.addOnAttachStateChangeListener(listener)
        // Assigned after the listener is registered; disposing before attach runs w_2 with this
        // listener.
        disposer.element = w_2(view, 2, listener)
        // The lambda reads disposer.element when invoked, not now, so a value stored later into
        // the same Ref, which o2_2 also holds, is the one called.
        return { disposer.element.invoke() }
    }

    /**
     * Wall-clock time can jump if the device clock is changed, so intervals measured with it can
     * be negative.
     */
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    fun readPreferences(input: FileInputStream): MutablePreferences {
        val preferencesProto = try {
            PreferenceMapProto.parseFrom(input)
        } catch (e: h0_2) {
            throw StoreException(e)
        }
        val pairs = arrayOf<PreferencePair>()
        // Built with false, the flag under which checkNotFrozen is called next; the returned
        // instance is a separate copy built with true.
        val mutablePreferences = MutablePreferences(false)
        val pairsCopy = pairs.copyOf()
        mutablePreferences.checkNotFrozen()
        // Initial pairs are always empty here
        if (pairsCopy.isNotEmpty()) {
            throw NullPointerException()
        }
        for ((name, value) in preferencesProto.preferencesMap) {
            when (value.valueCase) {
                // A null or unset value case aborts the whole read, so callers never get a partly
                // filled map.
                null -> throw StoreException("Value case is null.")
                PreferenceValue.ValueCase.BOOLEAN -> mutablePreferences.set(PreferenceKey(name), value.boolean)
                PreferenceValue.ValueCase.FLOAT -> mutablePreferences.set(PreferenceKey(name), value.float)
                PreferenceValue.ValueCase.DOUBLE -> mutablePreferences.set(PreferenceKey(name), value.double)
                PreferenceValue.ValueCase.INTEGER -> mutablePreferences.set(PreferenceKey(name), value.integer)
                PreferenceValue.ValueCase.LONG -> mutablePreferences.set(PreferenceKey(name), value.long)
                PreferenceValue.ValueCase.STRING -> mutablePreferences.set(PreferenceKey(name), value.string)
                // Repeated strings in the stored list collapse into one set element.
                PreferenceValue.ValueCase.STRING_SET -> mutablePreferences.set(PreferenceKey(name), value.stringSet.stringsList.toSet())
                PreferenceValue.ValueCase.VALUE_NOT_SET -> throw StoreException("Value not set.")
            }
        }
        // The caller gets a fresh map copy, not the map that was filled above.
        return MutablePreferences(Collections.unmodifiableMap(mutablePreferences.preferencesMap).toMutableMap(), true)
    }

    @Throws(IOException::class)
    fun writePreferences(preferences: Any, output: StoreOutput): Unit {
        // Only a MutablePreferences is accepted; any other object fails this cast with
        // ClassCastException before anything is encoded.
        val preferencesMap = Collections.unmodifiableMap((preferences as MutablePreferences).preferencesMap)
        val preferencesBuilder = PreferenceMapProto.newBuilder()
        for ((key, value) in preferencesMap) {
            val name = key.name
            // Boxed Int and Long, and Float and Double, are distinct classes, so each value
            // matches exactly one branch whatever their order.
            val valueProto: PreferenceValue = when (value) {
                is Boolean -> {
                    val valueBuilder = PreferenceValue.newBuilder()
                    valueBuilder.c()
                    PreferenceValue.setBoolean(valueBuilder.b as PreferenceValue, value)
                    valueBuilder.a() as PreferenceValue
                }
                is Float -> {
                    val valueBuilder = PreferenceValue.newBuilder()
                    valueBuilder.c()
                    PreferenceValue.setFloat(valueBuilder.b as PreferenceValue, value)
                    valueBuilder.a() as PreferenceValue
                }
                is Double -> {
                    val valueBuilder = PreferenceValue.newBuilder()
                    valueBuilder.c()
                    PreferenceValue.setDouble(valueBuilder.b as PreferenceValue, value)
                    valueBuilder.a() as PreferenceValue
                }
                is Int -> {
                    val valueBuilder = PreferenceValue.newBuilder()
                    valueBuilder.c()
                    PreferenceValue.setInteger(valueBuilder.b as PreferenceValue, value)
                    valueBuilder.a() as PreferenceValue
                }
                is Long -> {
                    val valueBuilder = PreferenceValue.newBuilder()
                    valueBuilder.c()
                    PreferenceValue.setLong(valueBuilder.b as PreferenceValue, value)
                    valueBuilder.a() as PreferenceValue
                }
                is String -> {
                    val valueBuilder = PreferenceValue.newBuilder()
                    valueBuilder.c()
                    PreferenceValue.setString(valueBuilder.b as PreferenceValue, value)
                    valueBuilder.a() as PreferenceValue
                }
                is Set<*> -> {
                    val valueBuilder = PreferenceValue.newBuilder()
                    val stringSetBuilder = StringSet.newBuilder()
                    stringSetBuilder.c()
                    // The cast is unchecked, so elements are taken to be strings; nothing here
                    // checks them.
                    @Suppress("UNCHECKED_CAST")
                    StringSet.addAllStrings(stringSetBuilder.b as StringSet, value as Set<String>)
                    valueBuilder.c()
                    PreferenceValue.setStringSet(valueBuilder.b as PreferenceValue, stringSetBuilder)
                    valueBuilder.a() as PreferenceValue
                }
                else -> throw IllegalStateException(
                    Intrinsics.i(value.javaClass.name, "PreferencesSerializer does not support type: ")
                )
            }
            preferencesBuilder.c()
            PreferenceMapProto.mutablePreferences(preferencesBuilder.b as PreferenceMapProto).put(name, valueProto)
        }
        // Nothing reaches output until every entry has been converted, so an unsupported value or
        // a failed cast aborts the write with no bytes sent.
        val preferencesProto = preferencesBuilder.a() as PreferenceMapProto
        val serializedSize = preferencesProto.a()
        // Buffer at most 4096 bytes
        val bufferSize = if (serializedSize > 4096) 4096 else serializedSize
        val encoder = o_2(output, bufferSize)
        preferencesProto.c(encoder)
        if (encoder.h > 0) {
            encoder.e0()
        }
        return Unit
    }

    companion object {
        /**
         * Each field holds its own AppModule instance; none of them share state with another.
         */
        @JvmField
        val storeModule = AppModule()

        @JvmField
        val bitmapPoolFactory = AppModule()

        @JvmField
        val componentInitializer = AppModule()

        /**
         * Unlike its neighbours, this field is a c3_2, not an AppModule.
         */
        @JvmField
        val bitmapPool = c3_2()

        @JvmField
        val serializerProvider = AppModule()

        @JvmField
        val viewModelFactory = AppModule()

        @JvmField
        val cacheRegistry = AppModule()

        @JvmField
        val viewBinder = AppModule()

        @JvmField
        val scopeHandler = AppModule()

        @JvmField
        val lazyHolder = LazyHolder()

        @JvmField
        val viewLifecycle = AppModule()

        @JvmField
        val dispatchListener = AppModule()
    }
}

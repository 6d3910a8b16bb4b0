/*
 * Holds one integer kind, fixed at construction, and implements many unrelated callback
 * interfaces, some of which branch on that kind. apply runs camera frames through one of three
 * paths: Bitmap-to-JPEG encoding, JPEG decoding via processImage, or wrapping a captured image
 * with EXIF-based rotation, crop and transform. Media retriever and extractor sources, module
 * version selection and GIF file encoding each follow their own path. parseSettings turns a JSON
 * object into SettingsData with defaults for absent keys. The companion builds typefaces and
 * reuses text layout caches through a shared static last entry, and many interface methods are
 * empty or return fixed values.
 */
package app.media.decode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.Size
import androidx.camera.core.ImageProcessingUtil
import anim.FrameSelection
import anim.TimedSelector
import bitmappool.BitmapStore
import buffers.BufferFiles
import camera.control.CameraControl
import camera.control.InteropConfig
import camera.control.StateObserver
import camera.control.ZslConfigBuilder
import camera.image.CaptureException
import camera.image.SafeImageReader
import camera.info.CaptureResultInfo
import camera.pipeline.EncodeParams
import camera.pipeline.ProcessRequest
import camera.processing.DecodedFrame
import camera.processing.Operation
import camera.quirks.DeviceQuirks
import camera.quirks.JpegMetadataQuirk
import camera.support.CameraSupport
import camera.util.Checks
import camera.util.ExifData
import camera.util.Transforms
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import decode.DecodeCallbacks
import encode.EncodeOptions
import encode.FileEncoder
import exif.ExifStream
import features.FeatureFlags
import future.ProviderFuture
import gif.AnimatedGifDrawable
import gifdecode.GifFrameDecoder
import integrity.ServiceFactory
import integrity.ServiceTag
import com.bumptech.glide.load.model.ModelLoader as Loader
import com.bumptech.glide.load.model.ModelLoaderFactory as LoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory as MultiLoaderFactory
import com.bumptech.glide.load.model.GlideUrl as RemoteUrl
import com.bumptech.glide.load.model.stream.UrlLoader as UrlStreamLoader
import modules.ModuleVersions
import modules.VersionPolicy
import modules.VersionSource
import request.RequestHooks
import com.bumptech.glide.load.engine.Resource
import selection.SelectionResult
import session.SessionLimits
import settings.SettingsData
import settings.SettingsParser
import androidx.compose.ui.text.TextStyle
import text.cache.LinesLayoutCache
import androidx.compose.ui.text.font.FontFamily.Resolver as FontResolver
import text.font.FontWeight
import text.typeface.TypefaceStyles
import ui.draw.DrawDefaults
import ui.layout.LayoutDefaults
import ui.node.NodeBehavior
import ui.scroll.ScrollDefaults
import ui.text.TextDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import video.ByteBufferMediaSource
import video.ExtractorInitializer
import video.RetrieverInitializer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject

/**
 * kind is a public var, and every branching method reads it at call time, so reassigning it
 * switches behaviour on later calls. Kinds 2, 7, 8 and 9 can only be set through this primary
 * constructor, because the two-argument constructor turns each of them into 3.
 */
class SwitchingHandler(@JvmField var kind: Int) : StateObserver, Operation, CameraControl, LoaderFactory, RetrieverInitializer, ExtractorInitializer, FileEncoder, Lifecycle, com.bumptech.glide.manager.f_2, RequestHooks, DecodeCallbacks, VersionSource, VersionPolicy, ServiceFactory, SettingsParser, TimedSelector {

    // Kinds other than 4 and 13..29 fall back to 3.
    constructor(kind: Int, flags: Int) : this(if (kind == 4 || kind in 13..29) kind else 3)

    /**
     * The no-argument form uses kind 23, one of the values the two-argument constructor would keep
     * unchanged.
     */
    constructor() : this(23)

    override fun getKind(): Int = kind
    override fun clearInteropConfig() {}
    override fun addInteropConfig(config: InteropConfig) {}

    override fun getLocalVersion(context: Context, moduleId: String?): Int =
        ModuleVersions.localVersion(context, moduleId)

    override fun onObtainBounds() {}
    override fun getFlashMode(): Int = 0

    /**
     * With kind 2, dataSource must be a ByteBuffer, which is wrapped as a media source. With every
     * other kind, it must be a ParcelFileDescriptor. A mismatched type fails the cast with
     * ClassCastException.
     */
    override fun bindRetrieverSource(retriever: MediaMetadataRetriever, dataSource: Any) {
        when (kind) {
            2 -> retriever.setDataSource(ByteBufferMediaSource(dataSource as ByteBuffer))
            else -> retriever.setDataSource((dataSource as ParcelFileDescriptor).fileDescriptor)
        }
    }

    /**
     * A missing key falls back to these defaults: a cache duration of 3600 seconds, 10 on-demand
     * uploads per minute, a backoff base of 1.2 and a 60-second backoff step. The features object
     * is required, so getJSONObject throws JSONException when it is absent.
     */
    @Throws(JSONException::class)
    override fun parseSettings(timeProvider: SwitchingHandler, json: JSONObject): SettingsData {
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val sessionLimits = if (json.has("session")) {
            val session = json.getJSONObject("session")
            SessionLimits(session.optInt("max_custom_exception_events", 8))
        } else {
            // With no session object, the lookup runs on an empty JSONObject, so the limit is
            // always the default of 8.
            SessionLimits(JSONObject().optInt("max_custom_exception_events", 8))
        }
        val features = json.getJSONObject("features")
        val featureFlags = FeatureFlags(
            features.optBoolean("collect_reports", true),
            features.optBoolean("collect_anrs", false),
            features.optBoolean("collect_build_ids", false)
        )
        // An explicit expires_at wins. Otherwise expiry is now plus the cache duration in
        // milliseconds: 3600 gives 3,600,000 ms ahead. The toLong happens before the multiply so
        // the product is computed as a Long.
        val expiresAt: Long = when {
            json.has("expires_at") -> json.optLong("expires_at")
            else -> cacheDuration.toLong() * 1000L + System.currentTimeMillis()
        }
        return SettingsData(expiresAt, sessionLimits, featureFlags, uploadRate, backoffBase, backoffStep)
    }

    /**
     * Kind 8 decodes only the crop region of the JPEG bytes into a Bitmap. Every other kind,
     * including 9, converts the bytes into an image through a temporary reader.
     */
    @Throws(CaptureException::class)
    fun processImage(request: DecodedFrame): DecodedFrame {
        when (kind) {
            8 -> {
                val cropRect = request.cropRect
                val jpegBytes = request.data as ByteArray
                val region = try {
                    BitmapRegionDecoder.newInstance(jpegBytes, 0, jpegBytes.size, false)
                } catch (error: IOException) {
                    throw CaptureException("Failed to decode JPEG.", error)
                }
                // The region decoder is recycled right after decoding. The returned bitmap is
                // independent of it, so the recycle does not affect the result.
                val bitmap = region.decodeRegion(cropRect, BitmapFactory.Options())
                region.recycle()
                val exif = request.exif
                Objects.requireNonNull(exif)
                // The bitmap now is the crop, so its full extent becomes the new crop rect.
                val bounds = Rect(0, 0, bitmap.width, bitmap.height)
                val rotation = request.rotationDegrees
                val matrix = Matrix(request.transform)
                // The transform is shifted by the crop origin so it maps into the cropped bitmap:
                // a crop starting at (100, 50) adds a translation of (-100, -50).
                matrix.postTranslate(-cropRect.left.toFloat(), -cropRect.top.toFloat())
                val captureResult = request.captureResult
                return DecodedFrame(
                    bitmap, exif, 42,
                    Size(bitmap.width, bitmap.height), bounds, rotation,
                    matrix, captureResult
                )
            }
            else -> {
                // The reader is sized from the request, uses format 256 and holds at most 2
                // images. It is closed right after the conversion, and the converted image must be
                // non-null or requireNonNull throws.
                val reader = SafeImageReader(
                    CameraSupport.createIsolatedReader(request.size.width, request.size.height, 256, 2)
                )
                val image = ImageProcessingUtil.convertJpegBytesToImage(reader, request.data as ByteArray)
                reader.safeClose()
                Objects.requireNonNull(image)
                val exif = request.exif
                Objects.requireNonNull(exif)
                val cropRect = request.cropRect
                val rotation = request.rotationDegrees
                val transform = request.transform
                val captureResult = request.captureResult
                return DecodedFrame.ofImage(
                    image, exif, Size(image.getWidth(), image.getHeight()),
                    cropRect, rotation, transform, captureResult
                )
            }
        }
    }

    /**
     * Kinds 15, 17 and 18 each pick their own defaults, and any other kind gets the draw
     * behaviour.
     */
    fun getBehavior(): NodeBehavior =
        when (kind) {
            15 -> TextDefaults.BEHAVIOR
            17 -> ScrollDefaults.BEHAVIOR
            18 -> LayoutDefaults.BEHAVIOR
            else -> DrawDefaults.BEHAVIOR
        }

    override fun createIntegrityService(): Any {
        return ServiceTag("IntegrityService")
    }

    /**
     * The kind selects the input type: EncodeParams for 7, DecodedFrame for 8 and 9, and
     * ProcessRequest for every other kind. A wrong input type fails the cast.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            7 -> {
                val params = input as EncodeParams
                val original = params.packet
                // The Bitmap is compressed at params.quality. Size, crop, rotation, transform and
                // capture result are copied unchanged from the original packet.
                val stream = ByteArrayOutputStream()
                (original.data as Bitmap).compress(
                    Bitmap.CompressFormat.JPEG,
                    params.quality, stream
                )
                val bytes = stream.toByteArray()
                val exif = original.exif
                Objects.requireNonNull(exif)
                return DecodedFrame.ofBytes(
                    bytes, exif, original.size,
                    original.cropRect, original.rotationDegrees,
                    original.transform, original.captureResult
                )
            }
            8, 9 -> {
                return processImage(input as DecodedFrame)
            }
            else -> {
                val request = input as ProcessRequest
                val image = request.image
                val exif: ExifData? = if (image.getFormat() == 256) {
                    try {
                        // The buffer is rewound first so that the whole capacity is read from byte
                        // 0.
                        val buffer = image.getPlanes()[0].getBuffer()
                        buffer.rewind()
                        val bytes = ByteArray(buffer.capacity())
                        buffer.get(bytes)
                        val inputStream = ByteArrayInputStream(bytes)
                        val data = ExifData(ExifStream(inputStream))
                        // The buffer is rewound again after reading, so later readers of the plane
                        // also start at byte 0.
                        image.getPlanes()[0].getBuffer().rewind()
                        data
                    } catch (error: IOException) {
                        throw CaptureException("Failed to extract EXIF data.", error)
                    }
                } else {
                    null
                }
                val quirk = DeviceQuirks.get(JpegMetadataQuirk::class.java)
                // withoutQuirk is 1 only when DeviceQuirks reports no JpegMetadataQuirk.
                val withoutQuirk = if (quirk != null) 0 else 1
                // JPEG rotation is taken from EXIF unless the device reports unreliable JPEG metadata.
                val useExifRotation = if (withoutQuirk != 0 && image.getFormat() == 256) 1 else 0
                val spec = request.spec
                return if (useExifRotation != 0) {
                    Checks.checkNotNull(exif, "JPEG image must have exif.")
                    val size = Size(image.getWidth(), image.getHeight())
                    // The rotation still to apply is the requested rotation minus the rotation
                    // EXIF already records. Requested 90 and EXIF 90 gives 0. Requested 90 and
                    // EXIF 0 gives 90.
                    val rotation = spec.rotationDegrees - exif!!.getRotation()
                    // The modulo pair maps negative values into 0..359, so -90 becomes 270. A 90
                    // or 270 result swaps the sides, for example 4000x3000 becomes 3000x4000.
                    val rotatedSize = if (Transforms.isRotated90or270((rotation % 360 + 360) % 360)) {
                        Size(size.height, size.width)
                    } else {
                        size
                    }
                    // The matrix rotates the original image rectangle onto the rotated-size
                    // rectangle.
                    val matrix = Transforms.rectToRectMatrix(
                        rotation,
                        RectF(0.0f, 0.0f, size.width.toFloat(), size.height.toFloat()),
                        RectF(0.0f, 0.0f, rotatedSize.width.toFloat(), rotatedSize.height.toFloat()),
                        false
                    )
                    // The crop is mapped into rotated coordinates. Then sort reorders edges that
                    // the rotation flipped, and round converts the result back to an integer Rect.
                    val cropRectF = RectF(spec.cropRect)
                    matrix.mapRect(cropRectF)
                    cropRectF.sort()
                    val cropRect = Rect()
                    cropRectF.round(cropRect)
                    // The frame reports the EXIF rotation, while the difference from the requested
                    // rotation is folded into the crop and the transform.
                    val exifRotation = exif.getRotation()
                    val transform = Matrix(spec.sensorTransform)
                    // The sensor transform is applied first, followed by the rotation matrix.
                    transform.postConcat(matrix)
                    DecodedFrame.ofImage(
                        image, exif, rotatedSize, cropRect, exifRotation, transform,
                        (image.getImageInfo() as CaptureResultInfo).captureResult
                    )
                } else {
                    // Without EXIF rotation, the spec values pass through unchanged. For formats
                    // other than 256, exif stays null.
                    val cropRect = spec.cropRect
                    val rotation = spec.rotationDegrees
                    val transform = spec.sensorTransform
                    val captureResult = (image.getImageInfo() as CaptureResultInfo).captureResult
                    DecodedFrame.ofImage(image, exif, Size(image.getWidth(), image.getHeight()), cropRect, rotation, transform, captureResult)
                }
            }
        }
    }

    /**
     * Each result records the versions it looked up. selection is -1 for local and 1 for remote.
     */
    override fun selectModule(context: Context, moduleId: String?, versions: VersionSource): SelectionResult =
        when (kind) {
            // Kind 13 prefers any local version: when the local version is non-zero, the remote is
            // never queried. Otherwise it chooses remote only if the remote version is non-zero,
            // and leaves selection as constructed when both are 0.
            13 -> SelectionResult().apply {
                localVersion = versions.getLocalVersion(context, moduleId)
                if (localVersion != 0) {
                    selection = -1
                } else {
                    remoteVersion = versions.getRemoteVersion(context, moduleId, true)
                    if (remoteVersion != 0) {
                        selection = 1
                    }
                }
            }
            // Kind 14 picks the newer version and favours local on a tie: local 3 and remote 3
            // gives -1.
            14 -> SelectionResult().apply {
                localVersion = versions.getLocalVersion(context, moduleId)
                remoteVersion = versions.getRemoteVersion(context, moduleId, true)
                if (localVersion == 0 && remoteVersion == 0) {
                    selection = 0
                } else {
                    selection = if (localVersion >= remoteVersion) -1 else 1
                }
            }
            else -> SelectionResult().apply {
                localVersion = versions.getLocalVersion(context, moduleId)
                remoteVersion = versions.getRemoteVersion(context, moduleId, true)
                if (localVersion == 0 && remoteVersion == 0) {
                    selection = 0
                } else {
                    selection = if (remoteVersion >= localVersion) 1 else -1
                }
            }
        }

    /**
     * The ratio is ignored, and the future is already completed with null.
     */
    override fun setZoomRatio(ratio: Float): ProviderFuture = CameraSupport.immediateFuture(null)
    override fun start() {}
    /**
     * A new empty Rect is returned on each call.
     */
    override fun getSensorRect(): Rect = Rect()
    override fun stop() {}
    /**
     * Listeners are told onStart immediately and are not kept, so removeListener has nothing to
     * remove.
     */
    override fun addListener(listener: LifecycleListener) { listener.onStart() }
    override fun setFlashMode(mode: Int) {}
    override fun cancel() {}
    override fun flush() {}
    override fun removeListener(listener: LifecycleListener) {}

    /**
     * The GIF decoder's raw bytes are written through a read-only view, so the position of the
     * decoder's buffer is not moved. An IOException is logged only if the tag is loggable at that
     * level, and then false is returned. Cast failures are not caught.
     */
    override fun encodeToFile(data: Any, file: File, options: EncodeOptions): Boolean {
        val drawable = (data as Resource).get() as AnimatedGifDrawable
        return try {
            BufferFiles.writeToFile((drawable.state.frameLoader.decoder as GifFrameDecoder).rawData.asReadOnlyBuffer(), file)
            true
        } catch (error: IOException) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", error)
            }
            false
        }
    }

    /**
     * URL models are handled by wrapping the loader that the factory builds for RemoteUrl to
     * InputStream.
     */
    override fun build(factory: MultiLoaderFactory): Loader {
        return UrlStreamLoader(factory.build(RemoteUrl::class.java, InputStream::class.java))
    }

    /**
     * Capture requests are ignored, and the future is already completed with an empty list.
     */
    override fun submitStillCaptureRequests(mode: Int, flashType: Int, requests: List<*>): ProviderFuture =
        CameraSupport.immediateFuture(Collections.emptyList<Any>())

    /**
     * The mode is 1 for every options value.
     */
    override fun getEncodeMode(options: EncodeOptions): Int = 1

    override fun getRemoteVersion(context: Context, moduleId: String?, forceStaging: Boolean): Int =
        ModuleVersions.remoteVersion(context, moduleId, forceStaging)

    /**
     * The time and both endpoint values are ignored, and the velocity argument is returned as the
     * selection.
     */
    override fun selectFrame(playTimeNanos: Long, startValue: FrameSelection, endValue: FrameSelection, velocity: FrameSelection): FrameSelection = velocity

    /**
     * Uses the same kind dispatch as bindRetrieverSource, applied to a MediaExtractor. IOException
     * from setDataSource propagates to the caller.
     */
    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, dataSource: Any) {
        when (kind) {
            2 -> extractor.setDataSource(ByteBufferMediaSource(dataSource as ByteBuffer))
            else -> extractor.setDataSource((dataSource as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun reset() {}
    override fun getInteropConfig(): InteropConfig? = null
    override fun addZslConfig(builder: ZslConfigBuilder) {}
    /**
     * Neither the bitmap nor the pool is touched.
     */
    override fun onDecodeComplete(bitmap: Bitmap, pool: BitmapStore) {}

    // Holds the start value until `kind` milliseconds have passed, then the end value.
    override fun selectByTime(playTimeNanos: Long, startValue: FrameSelection, endValue: FrameSelection, velocity: FrameSelection): FrameSelection =
        if (playTimeNanos < kind * 1000000L) startValue else endValue

    override fun release() {}
    override fun clear() {}

    companion object {

        /**
         * With style 0, normal weight and no family name, Typeface.DEFAULT is returned directly.
         * Otherwise the family's base face gets the numeric weight, and italic is applied only
         * when style is 1. An empty, non-null family name still goes through Typeface.create.
         */
        @JvmStatic
        fun createTypeface(familyName: String?, weight: FontWeight, style: Int): Typeface {
            if (style == 0 && weight == FontWeight.NORMAL && (familyName == null || familyName.isEmpty())) {
                return Typeface.DEFAULT
            }
            val base = if (familyName == null) {
                Typeface.DEFAULT
            } else {
                Typeface.create(familyName, 0)
            }
            return Typeface.create(base, weight.weight, style == 1)
        }

        /**
         * The weight and style are reduced to a single Typeface style first. A null or empty
         * family then uses the default face for that style.
         */
        @JvmStatic
        fun createStyledTypeface(familyName: String?, weight: FontWeight, style: Int): Typeface {
            if (style == 0 && weight == FontWeight.NORMAL && (familyName == null || familyName.isEmpty())) {
                return Typeface.DEFAULT
            }
            val typefaceStyle = TypefaceStyles.resolveStyle(weight, style)
            return when {
                familyName == null || familyName.isEmpty() ->
                    Typeface.defaultFromStyle(typefaceStyle)
                else -> Typeface.create(familyName, typefaceStyle)
            }
        }

        /**
         * Reuse is checked in order: first the caller's cache, then the shared
         * LinesLayoutCache.last. A cache matches only if direction and font resolver are the same
         * instances, the style is equal and the density values are equal. Font scale is not
         * compared.
         */
        @JvmStatic
        fun obtainLayoutCache(cached: LinesLayoutCache?, direction: LayoutDirection, style: TextStyle, density: Density, fontResolver: FontResolver): LinesLayoutCache {
            if (cached != null && direction === cached.layoutDirection && style == cached.style &&
                density.getDensity() == cached.density.getDensity() && fontResolver === cached.fontResolver
            ) return cached
            val last = LinesLayoutCache.last
            if (last != null && direction === last.layoutDirection && style == last.style &&
                density.getDensity() == last.density.getDensity() && fontResolver === last.fontResolver
            ) return last
            // On a miss, the style passed through com.bumptech.glide.e_2.I0 with the direction is
            // stored in the new cache. The new cache also replaces the shared last entry, so the
            // next caller with matching inputs reuses it.
            val resolvedStyle = com.bumptech.glide.e_2.I0(style, direction)
            val result = LinesLayoutCache(direction, resolvedStyle, density, fontResolver)
            LinesLayoutCache.last = result
            return result
        }
    }

}

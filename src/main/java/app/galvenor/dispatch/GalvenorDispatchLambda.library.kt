// Library copies moved out of the R8-merged class app.galvenor.dispatch.GalvenorDispatchLambda (its
// push-SDK kinds 10, 11, 13-17 and kinds 7, 12, 23 stay in GalvenorDispatchLambda.kt): kind 0
// coil-compose's size lazy, 1 compose-ui's popup position check, 2 DataStore's one-active-store
// check, 3 fragment-ktx's default factory, 4 lifecycle's saved-state VM lookup, 5 paging's refresh
// page, 6 a coroutines job cancel, 8 Room's shared statement, 9 sqlite-framework's open helper, 18-20
// coil's painter, BitmapFactory decoder and drawable callback, 21 animation visibility, 22 ktor's
// engine context, 24 a ktor plugin's enabled flag, 25-29 kotlin-reflect's type wrappers, with their
// imports. Lines kept verbatim; this file is not compiled (build-excluded.txt).
package app.galvenor.dispatch

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.animation.VisibilityHolder
import app.animation.VisibilityState
import app.client.pipeline.LoadResult
import app.client.pipeline.LoadResultPage
import app.client.pipeline.LoadType
import app.client.pipeline.PagingHolder
import app.client.pipeline.PagingWrapper
import app.content.ImagePainter
import app.http.plugins.ActionLambda
import app.galvenor.ReaderViewModel
import app.popup.PopupHostView
import app.store.dispatch.ActiveStores
import callbacks.CallbackSource
import collections.CollectionConverter
import com.google.android.gms.internal.measurement.MeasurementUtils
import com.google.android.gms.internal.measurement.SizeUtils
import com.google.firebase.messaging.ColorSpaces
import contexts.NamedContext
import coroutines.isHardware
import decode.ColorFilterFactory
import decode.DecodedImage
import decode.DensitySource
import decode.ExceptionCapturingSource
import decode.ImageFormats
import decode.ImageRequest
import decode.Rotation
import decode.StreamAdapter
import kotlinx.coroutines.Job as CoroutineJob
import dispatch.ExceptionHandlerElement
import dispatch.JobHolder
import kotlinx.coroutines.CoroutineName as NamedElement
import drawable.CallbackDispatcher
import errors.ErrorHandlerLambda
import exif.ExifReader
import geometry.CanvasSize
import handlers.ContextElement
import okio.buffer
import reflect.Collaboration
import reflect.ItemLayout
import reflect.ItemLayoutWrapper
import reflect.MenuItemCompanion
import reflect.MenuItemWrapper
import reflect.TypeParameterHolder
import reflect.TypeParameters
import reflect.TypeProvider
import reflect.TypeWrapper
import reflect.WrappedCollaboration
import request.PaintResult
import size.ScaleType
import sizing.Dimensions
import sqlite.DatabaseConfig
import sqlite.FrameworkOpenHelper
import app.compat.AbstractStatementCache
import units.DensityConverter
import java.io.File

// kinds 0-6 of invoke():
        0 -> {
            val s = target as DetailOrderDto
            val entry = (s.styleLazy.getValue() as CanvasSize).value
            // The value is mapped only when it is neither UNSPECIFIED nor valid. Otherwise the
            // result is null.
            if (entry == CanvasSize.UNSPECIFIED || CanvasSize.isValid(entry)) {
                null
            } else {
                s.mapper.map(entry)
            }
        }
        1 -> invokeBoolean()
        2 -> {
            val s = target as ActiveStores
            val file = s.fileProvider.invoke() as File
            val absolutePath = file.absolutePath
            // Checking and registering under the same lock stops two concurrent creators from both
            // passing the check for one path.
            synchronized(ActiveStores.lock) {
                val set = ActiveStores.activeFiles
                if (set.contains(absolutePath)) {
                    error(
                        (("There are multiple DataStores active for the same file: " + file) + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."),
                    )
                }
                set.add(absolutePath)
            }
            file
        }
        3 -> {
            val s = target as Fragment
            s.getDefaultViewModelProviderFactory()
        }
        4 -> {
            val s = target as ViewModelStoreOwner
            MeasurementUtils.convert(s)
        }
        5 -> {
            val s = target as PagingHolder
            val l = CollectionConverter.convert((s.snapshot.current as PagingWrapper).source.fetch()) as LoadResult?
            if (l is LoadResultPage) {
                if (l.loadType == LoadType.REFRESH) {
                    l
                } else {
                    null
                }
            } else {
                null
            }
        }
        6 -> {
            invokeUnit()
            Unit
        }

// kinds 8-9 of invoke():
        8 -> {
            val s = target as AbstractStatementCache
            val sql = s.createSql()
            val database = s.database as ReaderViewModel
            // Both checks run before a statement is compiled against the writable database.
            database.checkOpen()
            database.checkNotClosed()
            database.openHelper().getWritableDatabase().compileStatement(sql)
        }
        9 -> {
            val s = target as DatabaseConfig
            val name = s.name
            // The no-backup directory is used only when a name is set. A null name goes to the
            // other branch, which Android's open helper treats as an in-memory database.
            if (name != null && s.useNoBackup) {
                val noBackupFilesDir = s.context.getNoBackupFilesDir()
                val p = File(noBackupFilesDir, name)
                FrameworkOpenHelper(
                    s.context,
                    p.absolutePath,
                    ErrorHandlerLambda(25, null),
                    s.callback,
                    s.allowDataLoss,
                )
            } else {
                FrameworkOpenHelper(s.context, s.name, ErrorHandlerLambda(25, null), s.callback, s.allowDataLoss)
            }.also { it.setWriteAheadLoggingEnabled(s.writeAheadLogging) }
        }

// kinds 18-22 of invoke():
        18 -> {
            val s = target as ImagePainter
            s.lazyPainter.value as PaintResult
        }
        19 -> {
            // Decodes the image with BitmapFactory, applying EXIF orientation, sampling and density scaling.
            val s = target as ImageRequest
            val bitmapOptions = BitmapFactory.Options()
            val source = s.source
            val rawSource = source.openSource()
            val exceptionCapturingSource = ExceptionCapturingSource(rawSource)
            val bufferedSource = exceptionCapturingSource.buffer()
            // The bounds-only pass reads through peek(), so the buffered source is not consumed
            // and the full decode below starts from the first byte.
            bitmapOptions.inJustDecodeBounds = true
            BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, bitmapOptions)
            // BitmapFactory swallows stream errors and returns null. The capturing source keeps
            // the error so it can be rethrown here.
            val e = exceptionCapturingSource.error
            if (e != null) {
                throw e
            }
            bitmapOptions.inJustDecodeBounds = false
            val mimeType = bitmapOptions.outMimeType
            val policy = s.format.ordinal
            // Format ordinal 0 never reads EXIF, 2 always does, and 1 reads it only for a known
            // mime type in ImageFormats.supportedTypes.
            val exifOrientationHelper = if (policy != 0) {
                if (policy != 1) {
                    if (policy == 2) {
                        1
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    if (mimeType == null) {
                        0
                    } else {
                        if (ImageFormats.supportedTypes.contains(mimeType)) 1 else 0
                    }
                }
            } else {
                0
            }
            val rotation = if (exifOrientationHelper != 0) {
                val exif = ExifReader(StreamAdapter(bufferedSource.peek().inputStream()))
                val orientation = exif.readInt(1, "Orientation")
                // EXIF values 2, 4, 5 and 7 are mirrored. 3 and 4 rotate 180, 5 and 8 rotate 270,
                // 6 and 7 rotate 90, and anything else, including a missing tag, rotates 0.
                val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                val rotationDegrees = when (exif.readInt(1, "Orientation")) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                Rotation(rotationDegrees, flipped)
            } else {
                Rotation.IDENTITY
            }
            val error = exceptionCapturingSource.error
            if (error != null) {
                throw error
            }
            bitmapOptions.inMutable = false
            val sdkVersion: Int = Build.VERSION.SDK_INT
            val options = s.options
            if (sdkVersion >= 26) {
                val colorSpace = options.colorSpace
                if (colorSpace != null) {
                    ColorSpaces.setColorSpace(bitmapOptions, colorSpace)
                }
            }
            bitmapOptions.inPremultiplied = options.premultiplied
            var config = options.preferredConfig
            val degrees = rotation.degrees
            val mirrored = rotation.mirrored
            // A rotated or mirrored image is redrawn into a new bitmap of the decoded config
            // through a software Canvas, which a hardware config can't be drawn with.
            if (mirrored || degrees > 0) {
                if (config == null || config.isHardware()) {
                    config = Bitmap.Config.ARGB_8888
                }
            }
            // JPEG has no alpha channel, so RGB_565 only loses alpha for other formats. That is
            // why it is limited to JPEG.
            if (options.prefersRgb565 && config == Bitmap.Config.ARGB_8888) {
                if (bitmapOptions.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
            }
            // A source already in RGBA_F16 keeps that config unless HARDWARE was requested.
            if (sdkVersion >= 26 && bitmapOptions.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                config = Bitmap.Config.RGBA_F16
            }
            bitmapOptions.inPreferredConfig = config
            val sourceType = source.type()
            val rSize = options.size
            // With a density-tagged source and a fixed size, BitmapFactory scales by the source
            // density divided by the display density instead of sampling.
            if (sourceType is DensitySource && SizeUtils.isFixedSize(rSize)) {
                bitmapOptions.inSampleSize = 1
                bitmapOptions.inScaled = true
                bitmapOptions.inDensity = sourceType.density
                bitmapOptions.inTargetDensity = options.context.getResources().getDisplayMetrics().densityDpi
            } else {
                val outWidth = bitmapOptions.outWidth
                // If the bounds pass found no size, the decode is left unsampled and unscaled.
                if (outWidth <= 0 || (bitmapOptions.outHeight <= 0)) {
                    bitmapOptions.inSampleSize = 1
                    bitmapOptions.inScaled = false
                } else {
                    // Source sides are swapped for 90 and 270 degrees, because the destination
                    // size applies to the image after rotation.
                    val rotated = degrees == 90 || degrees == 270
                    val srcWidth = if (rotated) bitmapOptions.outHeight else bitmapOptions.outWidth
                    val srcHeight = if (rotated) bitmapOptions.outWidth else bitmapOptions.outHeight
                    val scale = options.scale
                    val dstWidth = if (SizeUtils.isFixedSize(rSize)) srcWidth else Dimensions.resolve(rSize.width, scale)
                    val dstHeight = if (SizeUtils.isFixedSize(rSize)) srcHeight else Dimensions.resolve(rSize.height, scale)
                    // Sample sizes are powers of two taken from the integer ratio. Example: a
                    // 4000x3000 source and a 1000x1000 destination give 4 and highestOneBit(3) =
                    // 2, so FILL samples by 2 and FIT samples by 4.
                    val highestOneBit = Integer.highestOneBit(srcWidth / dstWidth)
                    val highestOneBit2 = Integer.highestOneBit(srcHeight / dstHeight)
                    val sampleSize = when (scale) {
                        ScaleType.FILL -> Math.min(highestOneBit, highestOneBit2)
                        ScaleType.FIT -> Math.max(highestOneBit, highestOneBit2)
                    }
                    // A destination larger than the source gives a ratio below 1, which is clamped
                    // to 1.
                    val finalSampleSize = if (sampleSize < 1) 1 else sampleSize
                    bitmapOptions.inSampleSize = finalSampleSize
                    val w2 = srcWidth.toDouble() / finalSampleSize.toDouble()
                    val h2 = srcHeight.toDouble() / finalSampleSize.toDouble()
                    val sDouble = dstWidth.toDouble()
                    val dDouble = dstHeight.toDouble()
                    // This is the scale still needed after sampling. In the 4000x3000 example,
                    // FILL with sample 2 leaves 2000x1500 and max(0.5, 0.667) = 0.667. FIT with
                    // sample 4 leaves 1000x750 and min(1.0, 1.333) = 1.0, so no further scaling is
                    // done.
                    val positiveScale = when (scale) {
                        ScaleType.FILL -> Math.max(sDouble / w2, dDouble / h2)
                        ScaleType.FIT -> Math.min(sDouble / w2, dDouble / h2)
                    }
                    val finalPositiveScale = if (options.limitUpscale && positiveScale > 1.0) 1.0 else positiveScale
                    bitmapOptions.inScaled = finalPositiveScale != 1.0
                    // The fractional scale is expressed as the ratio inTargetDensity / inDensity,
                    // with Int.MAX_VALUE on one side to keep precision. Example: 0.5 gives
                    // inDensity MAX_VALUE and inTargetDensity about MAX_VALUE / 2.
                    if (bitmapOptions.inScaled) {
                        if (finalPositiveScale > 1.0) {
                            bitmapOptions.inDensity = DensityConverter.toDensity(Int.MAX_VALUE / finalPositiveScale)
                            bitmapOptions.inTargetDensity = Int.MAX_VALUE
                        } else {
                            bitmapOptions.inDensity = Int.MAX_VALUE
                            bitmapOptions.inTargetDensity = DensityConverter.toDensity(Int.MAX_VALUE * finalPositiveScale)
                        }
                    }
                }
            }
            // use closes the source after the full decode. The earlier peeks left it open.
            val nullBitmap: Bitmap? = bufferedSource.use {
                BitmapFactory.decodeStream(it.inputStream(), null, bitmapOptions)
            }
            // A captured read error is rethrown before the null check, so it is not reported as an
            // invalid image.
            val e2 = exceptionCapturingSource.error
            if (e2 != null) {
                throw e2
            }
            if (nullBitmap == null) {
                error("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            } else {
                var bitmap: Bitmap = nullBitmap
                // Setting the display density keeps BitmapDrawable from scaling the intrinsic size
                // a second time.
                bitmap.setDensity(options.context.getResources().getDisplayMetrics().densityDpi)
                if (mirrored || degrees > 0) {
                    val matrix = Matrix()
                    // The image is mirrored first, then rotated about its centre. mapRect then
                    // finds where the result landed so it can be moved back to the origin.
                    val cx = bitmap.width / 2.0f
                    val cy = bitmap.height / 2.0f
                    if (mirrored) {
                        matrix.postScale(-1.0f, 1.0f, cx, cy)
                    }
                    if (degrees > 0) {
                        matrix.postRotate(degrees.toFloat(), cx, cy)
                    }
                    val bitmapWidth = bitmap.width.toFloat()
                    val bitmapHeight = bitmap.height.toFloat()
                    val rectF = RectF(0.0f, 0.0f, bitmapWidth, bitmapHeight)
                    matrix.mapRect(rectF)
                    if (rectF.left != 0.0f || rectF.top != 0.0f) {
                        matrix.postTranslate(-rectF.left, -rectF.top)
                    }
                    val transformed = if (degrees == 90 || degrees == 270) {
                        val width = bitmap.getHeight()
                        val height = bitmap.getWidth()
                        val bitmapConfig = bitmap.getConfig() ?: Bitmap.Config.ARGB_8888
                        Bitmap.createBitmap(width, height, bitmapConfig)
                    } else {
                        val width = bitmap.getWidth()
                        val height = bitmap.getHeight()
                        val bitmapConfig = bitmap.getConfig() ?: Bitmap.Config.ARGB_8888
                        Bitmap.createBitmap(width, height, bitmapConfig)
                    }
                    val canvas = Canvas(transformed)
                    canvas.drawBitmap(bitmap, matrix, ColorFilterFactory.paint)
                    // Only the transformed copy is kept, so the decoded bitmap is recycled right
                    // away.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val resources = options.context.getResources()
                val drawable = BitmapDrawable(resources, bitmap)
                val isSampled = bitmapOptions.inSampleSize > 1 || bitmapOptions.inScaled
                DecodedImage(drawable, isSampled)
            }
        }
        20 -> {
            val s = target as CallbackSource
            CallbackDispatcher(2, s)
        }
        21 -> invokeBoolean()
        22 -> {
            val s = target as NamedContext
            // The name gets a "-context" suffix.
            ExceptionHandlerElement(null) + ContextElement(3) + s.context + NamedElement(s.name + "-context")
        }

// kinds 24-29 (else) of invoke():
        24 -> invokeBoolean()
        25 -> {
            val s = target as TypeProvider
            TypeParameters.resolve(s.descriptor())
        }
        26 -> {
            val s = target as Collaboration
            WrappedCollaboration(s)
        }
        27 -> {
            val s = target as MenuItemCompanion
            MenuItemWrapper(s)
        }
        28 -> {
            val s = target as ItemLayout
            ItemLayoutWrapper(s)
        }
        else -> {
            val s = target as TypeParameterHolder
            val upperBounds = s.typeParameter.upperBounds
            // When the bounds are not a Collection, the size is unknown and a capacity of 10 is
            // used.
            val list = ArrayList<TypeWrapper>(if (upperBounds is Collection<*>) upperBounds.size else 10)
            for (bound in upperBounds) {
                list.add(TypeWrapper(bound, null))
            }
            list
        }

// kind 1 of invokeBoolean():
        1 -> {
            val s = target as PopupHostView
            s.resolveHost() != null && s.popupContentSize != null
        }

// kinds 21 and else (24) of invokeBoolean():
        21 -> {
            val s = target as VisibilityHolder
            val states = s.animationState
            states.getCurrent() != VisibilityState.Hidden
        }
        else -> {
            val action = target as ActionLambda
            action.enabled
        }

// kind 6 of invokeUnit():
            6 -> {
                val s = target as JobHolder
                (s as CoroutineJob).cancel(null)
            }

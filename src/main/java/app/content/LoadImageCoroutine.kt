/*
 * Loads one image for an ImagePainter and turns the outcome into an ImageState. It copies the
 * painter's current request from requestFlow and points its target at the painter. Where the
 * source request leaves placeholder, scale or precision open, it fills them in. It then runs the
 * request on the loader from loaderFlow and wraps the resulting drawable in a painter.
 */
package app.content

import com.google.android.gms.internal.measurement.m4_2
import f8.ImageLoadRequest
import f8.ImageLoaderImpl
import androidx.compose.ui.layout.ContentScale as ContentScales
import p8.ErrorResult
import p8.ImageRequest
import p8.ImageResult
import p8.SuccessResult
import app.dispatch.Precision
import app.dispatch.Scale

class LoadImageCoroutine(val viewModel: ImagePainter) : SuspendFunction1<ImageRequest, ImageState> {
    override suspend fun invoke(p: ImageRequest): ImageState {
        val loader = viewModel.loaderFlow.value
        val sourceRequest = viewModel.requestFlow.value
        val requestBuilder = sourceRequest.newBuilder()
        requestBuilder.target = ErrorStateTarget(viewModel)
        requestBuilder.listener = null
        requestBuilder.decoder = null
        requestBuilder.fetcher = null
        val l = sourceRequest.lifecycle
        // When the source request's lifecycle has no placeholder, the painter supplies one.
        if (l.placeholder == null) {
            requestBuilder.placeholder = PainterPlaceholder(viewModel)
            requestBuilder.listener = null
            requestBuilder.decoder = null
            requestBuilder.fetcher = null
        }
        // Scale is chosen only when lifecycle.error is null; for example, ContentScale.Crop gives
        // FILL. Otherwise the builder keeps its scale.
        if (l.error == null) {
            // Only the two fitting content scales load with FIT; all others fill.
            requestBuilder.scale = when (viewModel.contentScale) {
                ContentScales.Fit, ContentScales.Inside -> Scale.FIT
                else -> Scale.FILL
            }
        }
        if (l.precision != Precision.EXACT) {
            requestBuilder.precision = Precision.INEXACT
        }

        val request = requestBuilder.build()
        val result = m4_2.t0(ImageLoadRequest(loader as ImageLoaderImpl, request, null)) as ImageResult
        return when (result) {
            is SuccessResult -> SuccessState(viewModel.toPainter(result.drawable), result)
            is ErrorResult -> {
                val d = result.drawable
                // An error without a drawable yields an ErrorState with a null painter.
                ErrorState(d?.let { viewModel.toPainter(it) }, result)
            }
        }
    }
}

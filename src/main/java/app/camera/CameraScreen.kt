package app.camera

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.cache.KeyedBucketStore
import app.coroutines4.StateStore
import features.FeatureRegistry
import session.SessionFactory
import session.SessionSource
import app.tasks.DeferredAction
import camera.CameraEffectError
import camera.CaptureRequested
import camera.CaptureState
import camera.GalleryRequested
import camera.SwitchCameraEvent
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.fastrunkitchen.R
import kotlinx.coroutines.CoroutineScope

/**
 * The camera screen (CameraRoute): once the camera permission is granted (CameraPermissionRequester
 * asks for it), the camera's preview (CameraX, bound by CameraBinder) with the shutter, the close
 * button, the gallery and the camera switch. A taken or picked image shows full screen with reshoot
 * and send; send hands it to the screen that opened the camera (PermissionFlowCollector, through the
 * view model's bucket), whose effect closes the camera ([onClose]).
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CameraScreen(viewModel: CameraViewModel, onClose: () -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val state by viewModel.stateFlow.collectAsState()
    var granted by remember {
        mutableStateOf(ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
    }
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted = it }
    val gallery = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), UriEventLambda(viewModel, 1))
    val imageCapture = remember { ImageCapture.Builder().build() }
    var backCamera by remember { mutableStateOf(true) }
    // Collected anew for each image and each preview (the last collection's end clears the replayed
    // effect), so that the shutter's same CaptureRequested after a reshoot is a new value.
    val effect = key(state.imageVideoUri) { remember(viewModel) { viewModel.observeWithCompletion() }.collectAsState(null) }
    LaunchedEffect(Unit) {
        if (!granted) (CameraPermissionRequester(permission, null) as suspend CoroutineScope.() -> Unit)()
    }

    LaunchedEffect(effect.value) {
        when (effect.value) {
            // The shot is taken while the effect still asks for it (DeferredAction kind 14).
            CaptureRequested -> {
                @Suppress("UNCHECKED_CAST")
                ReadyCheckCoroutine({ DeferredAction(context, imageCapture, viewModel, 14)() }, effect as State<CaptureState?>)(this)
            }
            GalleryRequested -> gallery.launch("image/*")
            // The image has been handed over: the camera closes.
            CameraEffectError.PERMISSION_DENIED -> onClose()
        }
    }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        val uri = state.imageVideoUri
        when {
            !granted -> Text(stringResource(R.string.camera_permission), Modifier.align(Alignment.Center).padding(20.dp), color = Color.White)
            uri != null -> Column(Modifier.fillMaxSize()) {
                GlideImage(model = uri, contentDescription = stringResource(R.string.camera_photo), modifier = Modifier.fillMaxWidth().weight(1f))
                ComposeActionLambda(
                    this,
                    EventDispatchLambda(viewModel, 0),
                    { StateStore.launch(viewModel, PermissionFlowCollector(viewModel, null) as suspend CoroutineScope.() -> Unit) },
                    0,
                    0,
                )()
            }
            else -> {
                val previewView = remember { PreviewView(context) }
                AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
                val selector = if (backCamera) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
                LaunchedEffect(selector) {
                    val provider = ProcessCameraProvider.getInstance(context)
                    provider.addListener(CameraBinder(provider, lifecycleOwner, selector, imageCapture, previewView), ContextCompat.getMainExecutor(context))
                }
                ComposeBridgeLambda(this, onClose, 0, 0)()
                ComposeBridgeLambda(this, EventDispatchLambda(viewModel, 0), 0, 1)()
                Row(Modifier.align(Alignment.TopStart).padding(8.dp)) {
                    TextButton(onClick = EventDispatchLambda(viewModel, 2)) { Text(stringResource(R.string.camera_gallery), color = Color.White) }
                    TextButton(onClick = {
                        backCamera = !backCamera
                        EventDispatchLambda(viewModel, 1)()
                    }) { Text(stringResource(R.string.camera_switch), color = Color.White) }
                }
            }
        }
    }
}

/**
 * The camera screen's view model for [target], the screen its image goes to: the image reaches that
 * screen through the session feature's image buckets (app.cache.KeyedBucketStore, one a screen).
 */
fun cameraViewModelFactory(target: String): ViewModelProvider.Factory = viewModelFactory {
    initializer {
        val session = FeatureRegistry.features[SessionSource::class.java]?.get() as? SessionFactory
            ?: throw IllegalStateException(SessionSource::class.simpleName + " feature not found")
        CameraViewModel(target, session.provider.get() as KeyedBucketStore)
    }
}

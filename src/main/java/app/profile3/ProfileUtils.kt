/*
 * Holds shared Compose helpers and one file check used across screens. updateCheck resolves the
 * FeatureApi from FeatureRegistry, wraps it in an UpdateCheckComponent, hands it to a view model,
 * and calls openUpdate whenever the view model's state becomes non-empty. screenWithBottomContent
 * lays out content that fills the space above bottom content, with an optional header drawn over
 * the top. scrollableList runs a LazyColumn and passes its remembered state into the caller's list
 * builder. hasExtension tests a Uri's extension against lowercase candidates.
 */
package app.profile3

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import app.onboarding.component.FeatureFactory
import features.Feature
import features.FeatureRegistry
import java.util.Locale
import app.settings2.FeatureApi
import javax.inject.Provider
import app.update.UpdateCheckComponent
import app.typesystem.TypeSystemAdapter
import kotlinx.coroutines.CoroutineScope
import ui.theme.LocalThemeColors
import androidx.compose.ui.Modifier
import app.flags.CheckUpdateViewModel as UpdateViewModel
import app.addresses.LazyProvider
import app.addresses.ViewModelFactory as RepositoryViewModelFactory

/**
 * Internal utilities & representations for baseline profiles
 */
object ProfileUtils {

    @JvmField
    val sharedPool = FeatureFactory(13)

    @JvmStatic
    @Composable
    fun updateCheck(openUpdate: () -> Unit) {
        // The body is skipped only when openUpdate is known to be unchanged and the composer is
        // skipping. endRestartGroup still runs either way.
        // The repository is built once for this position and then reused. This throws if no
        // provider yields a FeatureApi.
        val repository = remember {
            val provider = FeatureRegistry.providers.get(FeatureApi::class.java) as Provider?
            val feature: Feature? = if (provider != null) provider.get() as Feature? else null
            // A registered feature that is not a FeatureApi counts the same as a missing one and
            // leads to the exception.
            val updateFeature = (if (feature !is FeatureApi) null else feature)
                ?: throw IllegalStateException("${FeatureApi::class.simpleName} feature not found")
            val created = UpdateCheckComponent(TypeSystemAdapter(), updateFeature)
            created
        }
        lazy(LazyProvider(27, repository))
        // The factory receives the same remembered repository, so the view model is built from it
        // the first time this owner asks for it.
        val viewModel = viewModel(
            UpdateViewModel::class.java, key = null,
            factory = RepositoryViewModelFactory(18, repository)
        )
        val updateState = viewModel.updateState.collectAsState()
        // An update status that the server set for this app version asks for the update screen.
        val updateRequired = !updateState.value.isNullOrEmpty()
        // The lambda reads updateState.value when it runs, not when it is built, so it acts on the
        // latest state.
        val effect = remember<suspend CoroutineScope.() -> Unit>(openUpdate, updateState) {
            { if (!updateState.value.isNullOrEmpty()) openUpdate() }
        }
        // The effect restarts each time updateRequired flips. Going from null to a non-empty value
        // turns false into true, and openUpdate runs once. Going back to empty restarts the
        // effect, but it does nothing.
        LaunchedEffect(updateRequired, effect)
    }

    @JvmStatic
    @Composable
    fun screenWithBottomContent(
        bottomContent: @Composable BoxScope.() -> Unit,
        content: @Composable () -> Unit,
        headerContent: (@Composable BoxScope.() -> Unit)? = {}
    ) {
        var header = headerContent
        val firstInsets = WindowInsets.ime
        val insetsHolder = WindowInsets.statusBars
        // These are the insets marked as consumed for the content box, so inset-aware children
        // inside it don't apply the keyboard or status bar again.
        val combinedInsets = firstInsets.union(insetsHolder)
        // With the keyboard open at 300dp over a 48dp navigation bar, the bottom content gets
        // 300dp of padding. With the keyboard closed, the IME inset is 0, so it gets 48dp.
        val bottomPadding = WindowInsets.ime.asPaddingValues().calculateBottomPadding()
        // topPadding holds the navigation bar's bottom inset.
        val topPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        val baseModifier = Modifier
        val alignment = Alignment.TopStart
        // The header box comes after the ConstraintLayout in this Box, so it is drawn on top of
        // the content's upper area.
        Box(baseModifier, alignment) {
            val appColors = LocalThemeColors.current
            // The background fills the whole screen, and the status bar padding keeps both
            // children below the status bar.
            val contentModifier = baseModifier.background(appColors.getBackground()).statusBarsPadding().fillMaxSize()
            ConstraintLayout(contentModifier) {
                // The content takes the height left above the bottom content.
                val (contentRef, bottomRef) = createRefs()
                Box(
                    Modifier.fillMaxWidth().consumeWindowInsets(combinedInsets).constrainAs(contentRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(bottomRef.top)
                        // fillToConstraints stretches the content from the parent's top down to
                        // the top of the bottom content, whatever height the bottom content ends
                        // up with.
                        height = Dimension.fillToConstraints
                    }
                ) {
                    content()
                }
                // The bottom content sits above the navigation bar, or above the keyboard while the
                // keyboard is higher than the navigation bar.
                Box(
                    Modifier.fillMaxWidth().constrainAs(bottomRef) { bottom.linkTo(parent.bottom) }
                        .padding(bottom = if (bottomPadding <= topPadding) topPadding else bottomPadding)
                ) {
                    bottomContent()
                }
            }
            // The header gets its own status bar padding plus fixed 20dp side and 15dp top
            // margins, because it sits outside the padded ConstraintLayout.
            val headerModifier = Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 20.dp).padding(top = 15.dp)
            Box(headerModifier, alignment) {
                // Both the default empty lambda and null leave this box empty.
                header?.invoke(this)
            }
        }
    }

    @JvmStatic
    @Composable
    fun scrollableList(content: LazyListScope.(LazyListState) -> Unit) {
        val listState = rememberLazyListState()
        val baseModifier = Modifier
        // Remembering the wrapper keeps the same lambda instance while content and listState are
        // unchanged, so LazyColumn is handed an identical argument.
        val listContent: LazyListScope.() -> Unit = remember(content, listState) {
            { content(this, listState) }
        }
        LazyColumn(baseModifier, listState, content = listContent)
    }

    /**
     * Returns whether the file extension of the uri, taken from its mime type or else from its
     * text, is one of the given lowercase extensions.
     */
    @JvmStatic
    fun hasExtension(uri: Uri, context: Context, vararg extensions: String): Boolean {
        // If the resolver reports no type, or the type has no known extension, this yields null
        // and the uri text is tried instead.
        var extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(context.contentResolver.getType(uri))
        if (extension == null) {
            val text = uri.toString()
            val dotIndex = text.lastIndexOf('.')
            extension = if (dotIndex >= 0) text.substring(dotIndex + 1) else null
        }
        // Locale.ROOT keeps the device locale from changing the result. Candidates are compared
        // exactly, so they need to be lowercase with no leading dot.
        val lowerExtension = extension?.lowercase(Locale.ROOT)
        for (candidate in extensions) {
            if (lowerExtension == candidate) {
                return true
            }
        }
        // This is also reached when no extensions are passed.
        return false
    }
}

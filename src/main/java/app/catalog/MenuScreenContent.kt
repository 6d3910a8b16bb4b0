package app.catalog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.banner.BannerOwner
import app.location.LocationState
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that calls [MainContent] again with the captured arguments.
 */
internal class MenuScreenContent(
    val owner: MenuViewState,
    val navigator: LocationState,
    val state: CatalogViewModel,
    val bannerOwner: BannerOwner,
    val onBack: () -> Unit,
    val onOpen: () -> Unit,
    val onClose: () -> Unit,
    val onAction: (String, String) -> Unit,
    val onSearch: (Any?, Any?, Any?, Any?) -> Unit,
    val onSelect: (Any?, Any?, Any?) -> Unit,
    val onRetry: () -> Unit,
    val onRefresh: () -> Unit,
    val onDismiss: () -> Unit,
    val onCancel: (String, Boolean) -> Unit,
    val onConfirm: (Any, String) -> Unit,
    val onKitchen: (KitchenState) -> Unit,
    val onPromo: (Any?, Any?, Any?) -> Unit,
    val onNavigate: (Any?, Any?, Any?) -> Unit,
    val changed: Int,
    val changed1: Int,
) : Lambda<Unit>(2), Function2<Any?, Int, Unit> {

    /**
     * p1 must be the Composer. p2 is ignored, and the captured changed flags are reused.
     */
    override fun invoke(
        p1: Any?,
        p2: Int
    ) {
        // Arguments go in MainContent's parameter order, so a reordering there shifts callbacks
        // silently. The low bit (changed or 1) forces the restarted call to recompose, and
        // changed1 passes through unchanged.
        MainContent(
            owner,
            navigator,
            state,
            bannerOwner,
            onBack,
            onOpen,
            onClose,
            onAction,
            onSearch,
            onSelect,
            onRetry,
            onRefresh,
            onDismiss,
            onCancel,
            onConfirm,
            onKitchen,
            onPromo,
            onNavigate,
            p1 as Composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1)
        )
    }
}

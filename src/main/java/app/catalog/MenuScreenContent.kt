package app.catalog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxScope
import gradient.BackgroundGradient
import di.PromoSheetHost as BannerOwner
import address.UserAddress
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that calls [MainContent] again with the captured arguments.
 */
internal class MenuScreenContent(
    val owner: MenuViewState,
    val navigator: UserAddress?,
    val state: CatalogViewModel,
    val bannerOwner: BannerOwner,
    val onBack: () -> Unit,
    val onOpen: () -> Unit,
    val onClose: () -> Unit,
    val onAction: (String, String) -> Unit,
    val onSearch: (String, String, Int, Boolean) -> Unit,
    val onSelect: (String, String, BackgroundGradient?) -> Unit,
    val onRetry: () -> Unit,
    val onRefresh: () -> Unit,
    val onDismiss: () -> Unit,
    val onCancel: (String, String) -> Unit,
    val onConfirm: (String, Boolean) -> Unit,
    val onKitchen: (Boolean) -> Unit,
    val onPromo: @Composable BoxScope.() -> Unit,
    val onNavigate: (String, Int, String) -> Unit,
    val changed: Int,
    val changed1: Int,
) : Lambda<Unit>(2), Function2<Any?, Int, Unit> {
    // Compiled, this composable lambda takes the composer and the change flags as its two
    // arguments, which is how invoke below passes them on (changed1 is not needed then).
    private val content: @Composable () -> Unit = {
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
        )
    }

    /**
     * p1 must be the Composer. p2 is ignored, and the captured changed flags are reused.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Int
    ) {
        // Arguments go in MainContent's parameter order, so a reordering there shifts callbacks
        // silently. The low bit (changed or 1) forces the restarted call to recompose, and
        // changed1 passes through unchanged.
        (content as Function2<Composer, Int, Unit>)(
            p1 as Composer,
            changed or 1,
        )
    }
}

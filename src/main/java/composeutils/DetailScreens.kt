package composeutils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.lifecycle.viewmodel.compose.viewModel
import app.addresses.ViewModelFactory
import app.analytics2.ScreenProvider
import app.catalog.DishCard
import app.catalog.flow.MenuCategoriesEmpty
import app.catalog.flow.MenuCategoriesLoading
import app.catalog.flow.MenuCategoriesViewModel
import app.catalog.flow.SuperGroupsOpenParams
import app.dishes.DishesInteractorFactory
import app.factory.ProviderBinding
import app.menu.OnLoadRequested
import app.menu.ScrollToIndexEvent
import app.model5.ApiModel
import app.resources.ResourceSource
import app.settings2.FeatureApi
import features.FeatureRegistry
import kitchen.api.ComboContract
import menu.OnDishClick
import menu.OnPriceButtonClick
import menu.OnTitleClick
import menu.OpenDishEvent
import products.ProductsApi
import repository.StateRepository
import theme.MainTheme
import app.supergroup.SuperGroupOpenParams

/** The super-groups screens and the item rows of the showcase lists. */
object DetailScreens {

    /** The super-groups screen: its titles, and a way back. */
    @Composable
    fun detailContent(
        entry: NavBackStackEntry,
        params: SuperGroupOpenParams,
        onOpenGroup: (String) -> Unit,
        onOpenDish: (String) -> Unit,
        onClose: () -> Unit,
        onOpenSearch: (String) -> Unit,
        onOpenCard: (String) -> Unit,
        onOpenBasket: () -> Unit,
        onOpenHeader: (String) -> Unit,
        onOpenRegistration: () -> Unit,
        onOpenTordeLix: () -> Unit,
        onReload: () -> Unit,
    ) {
        Column(Modifier.fillMaxWidth().padding(20.dp)) {
            params.superGroupParentTitle?.let { Text(it) }
            Text(params.superGroupTitle ?: params.groupType, fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
            TextButton(onClick = onClose) { Text("<") }
        }
    }

    /**
     * The earlier layout of the super-groups screen, on [MenuCategoriesViewModel]: a way back, the
     * group's title, its categories' tabs (a tap moves the list to the category) and the
     * categories with their dishes; a dish opens its card.
     */
    @Composable
    fun classicDetailContent(
        entry: NavBackStackEntry,
        params: SuperGroupsOpenParams,
        onOpenGroup: (String) -> Unit,
        onOpenDish: (String) -> Unit,
        onClose: () -> Unit,
        onOpenSearch: (String) -> Unit,
        onOpenCard: (String) -> Unit,
        onOpenBasket: () -> Unit,
        onOpenHeader: (String) -> Unit,
        onOpenRegistration: () -> Unit,
        onOpenTordeLix: () -> Unit,
    ) {
        val factory = remember(params) {
            DishesInteractorFactory(
                ScreenProvider(), feature(ApiModel::class.java), feature(ResourceSource::class.java),
                feature(ComboContract::class.java), feature(ProductsApi::class.java), feature(ProviderBinding::class.java),
                feature(FeatureApi::class.java), feature(StateRepository::class.java), params,
            )
        }
        val viewModel: MenuCategoriesViewModel = viewModel(viewModelStoreOwner = entry, key = params.toString(), factory = ViewModelFactory(6, factory))
        val state by viewModel.stateFlow.collectAsState()
        val listState = rememberLazyListState()
        val action = remember(viewModel) { viewModel.observeWithCompletion() }.collectAsState(null)
        LaunchedEffect(viewModel) { viewModel.dispatch(OnLoadRequested()) }
        LaunchedEffect(action.value) {
            when (val current = action.value) {
                is ScrollToIndexEvent -> listState.animateScrollToItem(current.index)
                is OpenDishEvent -> onOpenDish(current.id)
                else -> Unit
            }
        }
        Column(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
                TextButton(onClick = onClose) { Text("<") }
                params.superGroupParentTitle?.let { Text(it) }
                Text(state.screenParams?.title?.ifEmpty { null } ?: params.superGroupTitle ?: params.groupType, fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
            }
            LazyRow(contentPadding = PaddingValues(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(state.titles) { tab ->
                    Text(
                        tab.name,
                        Modifier.clip(RoundedCornerShape(12.dp))
                            .background(if (tab.isSelected) MainTheme.colors.accent else MainTheme.colors.searchFieldBackground)
                            .clickable { viewModel.dispatch(OnTitleClick(tab.name)) }
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                    )
                }
            }
            if (state.loading) {
                MenuCategoriesLoading(this)
            } else if (state.categories.isEmpty()) {
                MenuCategoriesEmpty(this)
            }
            LazyColumn(Modifier.fillMaxSize(), state = listState) {
                items(state.categories) { category ->
                    Column(Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
                        Text(category.getTitle(), Modifier.padding(horizontal = 20.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                        category.items.forEach { row ->
                            Row(Modifier.padding(horizontal = 20.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                row.forEach { dish ->
                                    DishCard(dish, Modifier.weight(1f), { viewModel.dispatch(OnDishClick(dish.id, category.getTitle())) }) {
                                        viewModel.dispatch(OnPriceButtonClick(dish, category.getTitle()))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun <T> feature(type: Class<T>): T = type.cast(FeatureRegistry.features[type]?.get())
        ?: error("${type.simpleName} feature not found")

    /** The screen's snackbar host, which shows the messages of the main graph's [host]. */
    @Composable
    fun detailBottomSheet(controller: NavHostController, host: SnackbarHostState) {
        SnackbarHost(host)
    }

    /** A showcase row: title and subtitle. */
    @Composable
    fun imageTitleItem(
        image: String?,
        title: String,
        badge: String?,
        onClick: (() -> Unit)?,
        subtitle: String?,
        note: String?,
        imageSize: Float,
    ) {
        val modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
        Column(modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp)) {
            Text(title, fontWeight = FontWeight.Medium)
            listOfNotNull(badge, subtitle, note).forEach { Text(it) }
        }
    }
}

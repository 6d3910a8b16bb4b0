package app.events2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dishes.models.AddDishClickEvent
import app.dishes.models.CloseAction
import app.dishes.models.DishCompositionBlock
import app.dishes.models.DishOpenParams
import app.dishes.models.DishScreenItem
import app.dishes.models.DishesScreenState
import app.dishes.models.MetaImage
import app.dishes.models.OnCompositionDishClickEvent
import app.dishes.models.OnTordeLixClickEvent
import app.dishes.models.OpenTordeLixAction
import app.dishes.models.OpenRecommendedDishEvent
import app.dishes.models.UpdateCurrentPageEvent
import app.settings2.TordeLix
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.fastrunkitchen.R
import kotlinx.collections.immutable.ImmutableList
import theme.MainTheme

/**
 * The dish screen ("dishes_screen"): the card of each dish [viewModel] loaded, one page a dish, on
 * the page of the dish it was opened with. The page the pager comes to rest on is the current
 * dish, whose recommendations and, for a combo, parts then load. A part of a combo opens its own
 * card ([openDish]); the card's fake door, when the remote settings hold one, opens its survey
 * ([openTordeLix], the door's id); a screen that has nothing to show closes ([onClose]).
 */
@Composable
fun DishesScreen(viewModel: DishesViewModel, onClose: () -> Unit, openDish: (DishOpenParams) -> Unit, openTordeLix: (Int) -> Unit) {
    val state = viewModel.stateFlow.collectAsState().value
    LaunchedEffect(viewModel) {
        viewModel.observeWithCompletion().collect { action ->
            when (action) {
                is CloseAction -> onClose()
                is OpenRecommendedDishEvent -> openDish(action.dishOpenParams)
                is OpenTordeLixAction -> openTordeLix(action.doorIndex)
            }
        }
    }
    val dishes = state.allDishes
    val index = state.dishIndex
    if (dishes == null || index == null) {
        Box(Modifier.fillMaxSize()) { CircularProgressIndicator(Modifier.align(Alignment.Center), color = MainTheme.colors.accent) }
        return
    }
    DishesPager(viewModel, state, dishes, index)
}

@Composable
private fun DishesPager(viewModel: DishesViewModel, state: DishesScreenState, dishes: ImmutableList<DishScreenItem>, initialPage: Int) {
    val pagerState = rememberPagerState(initialPage) { dishes.size }
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }.collect { page -> viewModel.dispatch(UpdateCurrentPageEvent(page)) }
    }
    HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
        val item = dishes[page]
        DishCard(
            item = item,
            parts = state.compositions[item.dish.id].orEmpty(),
            recommendations = state.recommendations[item.productId].orEmpty(),
            onPartClick = { block, part -> viewModel.dispatch(OnCompositionDishClickEvent(block.title, part, block.dishes)) },
            door = state.tordeLix,
            onDoorClick = { viewModel.dispatch(OnTordeLixClickEvent(it.id)) },
            onAdd = { viewModel.dispatch(AddDishClickEvent(item, true)) },
        )
    }
}

/**
 * One dish's card: picture, title, description, weight and nutrition, cooking time, ingredients,
 * a combo's parts by group (the chosen part in bold), the dishes recommended with it, its price
 * (none in view mode), whose tap puts the dish into the basket ([onAdd]), and the fake [door] on
 * its background colour, which [onDoorClick] opens.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun DishCard(
    item: DishScreenItem,
    parts: List<DishCompositionBlock>,
    recommendations: List<MetaImage>,
    onPartClick: (DishCompositionBlock, MetaImage) -> Unit,
    door: TordeLix?,
    onDoorClick: (TordeLix) -> Unit,
    onAdd: () -> Unit,
) {
    val dish = item.dish
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        GlideImage(
            model = dish.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(1.5f).clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.Crop,
        )
        Text(dish.title, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        if (dish.description.isNotEmpty()) Text(dish.description, fontSize = 15.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.dish_weight, dish.weight))
            Text(stringResource(R.string.dish_calories, dish.calories))
        }
        Text(stringResource(R.string.dish_nutrition, dish.protein, dish.fat, dish.carb), fontSize = 14.sp)
        if (dish.cookTime > 0) Text(stringResource(R.string.dish_cook_time, dish.cookTime), fontSize = 14.sp)
        val composition = dish.composition
        if (!composition.isNullOrEmpty() || dish.content.isNotEmpty()) {
            Text(stringResource(R.string.dish_ingredients), fontWeight = FontWeight.Medium)
            if (!composition.isNullOrEmpty()) Text(composition, fontSize = 14.sp)
            if (dish.content.isNotEmpty()) Text(dish.content.joinToString(", "), fontSize = 14.sp)
        }
        if (parts.isNotEmpty()) {
            Text(stringResource(R.string.dish_combo_parts), fontWeight = FontWeight.Medium)
            parts.forEach { block ->
                Text(block.title, fontSize = 14.sp)
                block.dishes.forEach { part ->
                    Text(
                        text = part.title,
                        modifier = Modifier.clickable { onPartClick(block, part) }.padding(start = 12.dp, top = 4.dp, bottom = 4.dp),
                        fontWeight = if (part.metaId == block.selectedDish?.metaId) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }
        if (recommendations.isNotEmpty()) {
            val title = (recommendations.first() as? DishScreenItem)?.recommendationsTitle ?: stringResource(R.string.recommendation_title)
            Text(title, fontWeight = FontWeight.Medium)
            recommendations.forEach { recommended -> Text(recommended.title, fontSize = 14.sp) }
        }
        // A dish shown in view mode (a combo's part) is not sold on its own: it has no price.
        if (!item.isViewMode) Text(stringResource(R.string.dish_price, item.button.price), Modifier.clickable(onClick = onAdd), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        door?.let {
            Row(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(Color(it.backgroundColor))
                    .clickable { onDoorClick(it) }.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                GlideImage(model = it.imageUrl, contentDescription = null, modifier = Modifier.size(56.dp))
                Text(it.description, fontSize = 15.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}

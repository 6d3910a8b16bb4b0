package app.menuitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dishes.models.DishOpenParams
import app.search.event.OnDishClicked
import app.search.event.OnQueryChanged
import app.search.event.OpenDish
import com.fastrunkitchen.R

/**
 * The dish search ("search"): the query field, and for a typed query the dishes found, each with
 * its price; a search that finds nothing shows the search's info tile (the API's comment) instead.
 * A found dish opens its card ([openDish]).
 */
@Composable
fun SearchScreen(viewModel: SearchViewModel, openDish: (DishOpenParams) -> Unit) {
    val state = viewModel.stateFlow.collectAsState().value
    LaunchedEffect(viewModel) {
        viewModel.observeWithCompletion().collect { action ->
            if (action is OpenDish) {
                openDish(DishOpenParams(root = action.groupType, dishId = action.id, categoryId = action.categoryId, titleSuperGroup = action.titleSuperGroup))
            }
        }
    }
    Column(Modifier.fillMaxSize().padding(top = 12.dp)) {
        OutlinedTextField(
            value = state.search,
            onValueChange = { viewModel.onEvent(OnQueryChanged(it)) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            placeholder = { Text(stringResource(R.string.main_search_hint)) },
            singleLine = true,
        )
        val result = state.result
        if (state.search.isBlank() || result == null) return@Column
        state.infoTile?.let { tile ->
            Row(Modifier.fillMaxWidth().padding(20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(tile.smile, fontSize = 20.sp)
                Text(tile.text, fontSize = 16.sp)
            }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            items(result.items.flatten()) { dish ->
                Row(
                    Modifier.fillMaxWidth()
                        .clickable { viewModel.onEvent(OnDishClicked(result, dish.id, result.listId, emptyList())) }
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(dish.name, Modifier.weight(1f), fontSize = 16.sp)
                    Text(stringResource(R.string.dish_price, dish.button.price), fontWeight = FontWeight.Medium)
                }
            }
        }
    }
}

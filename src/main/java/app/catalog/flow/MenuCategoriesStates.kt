package app.catalog.flow

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fastrunkitchen.R

/** The menu categories screen while its groups load: a progress indicator in the column's middle. */
@Composable
fun MenuCategoriesLoading(scope: ColumnScope) {
    with(scope) {
        CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally).padding(32.dp))
    }
}

/** The menu categories screen when a category has no dishes. */
@Composable
fun MenuCategoriesEmpty(scope: ColumnScope) {
    Text(
        stringResource(R.string.menu_category_empty),
        Modifier.fillMaxWidth().padding(32.dp),
        style = MaterialTheme.typography.bodyLarge,
        textAlign = TextAlign.Center,
    )
}

package app.update

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.AppInitializer
import app.flags.CheckUpdateViewModel
import com.fastrunkitchen.R

/**
 * The screen the app shows when its version must be updated: the update status the check found,
 * and a button that opens the app's store page.
 */
@Composable
fun UpdateScreen(viewModel: CheckUpdateViewModel) {
    val context = LocalContext.current
    val status by viewModel.updateState.collectAsState()
    Column(Modifier.fillMaxSize().padding(20.dp)) {
        Text(stringResource(R.string.update_title))
        status?.let { Text(it) }
        TextButton(
            // The store's page of the app (AppInitializer's store kind).
            onClick = { AppInitializer(context, 0).invoke() },
        ) { Text(stringResource(R.string.update_button)) }
    }
}

package composeutils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.catalog.flow.SuperGroupsOpenParams
import app.supergroup.SuperGroupOpenParams
import material.BottomSheetHost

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

    /** The earlier layout of the super-groups screen. */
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
        Column(Modifier.fillMaxWidth().padding(20.dp)) {
            params.superGroupParentTitle?.let { Text(it) }
            Text(params.superGroupTitle ?: params.groupType, fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
            TextButton(onClick = onClose) { Text("<") }
        }
    }

    /** Shows the host's sheet content over the screen while it holds any; dismissing clears it. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun detailBottomSheet(controller: NavHostController, host: BottomSheetHost) {
        val content = host.content.value ?: return
        ModalBottomSheet(onDismissRequest = { host.content.value = null }) {
            content()
        }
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

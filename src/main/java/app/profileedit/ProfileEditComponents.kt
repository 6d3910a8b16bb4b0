package app.profileedit

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.appearance.AppIcon
import app.appearance.AppTheme as AppThemeMode
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.fastrunkitchen.R
import ui.theme.AppTheme

/**
 * The top of the profile edit screen: the avatar (a tap asks for a new one), the user's name,
 * editable in place, and the phone number.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProfileEditHeader(
    username: String,
    phone: String,
    avatar: String?,
    onNameChange: (String) -> Unit,
    onAvatarClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(top = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        GlideImage(
            model = avatar,
            contentDescription = stringResource(R.string.profile_edit_avatar),
            modifier = Modifier.size(96.dp).clip(CircleShape).background(AppTheme.colors.surface).clickable(onClick = onAvatarClick),
            contentScale = ContentScale.Crop,
        )
        // The field keeps its own text while the user types; a new name from the store replaces it.
        var name by remember(username) { mutableStateOf(username) }
        BasicTextField(
            value = name,
            onValueChange = {
                name = it
                onNameChange(it)
            },
            modifier = Modifier.padding(top = 16.dp, start = 20.dp, end = 20.dp),
            singleLine = true,
            textStyle = TextStyle(color = AppTheme.colors.onSurface, fontSize = 22.sp),
        )
        Text(phone, Modifier.padding(top = 6.dp), color = AppTheme.colors.textSecondary, fontSize = 14.sp)
    }
}

/** The theme choice: one option per theme, the current one marked. */
@Composable
fun ColumnScope.ThemeSelector(theme: AppThemeMode, onSelect: (AppThemeMode) -> Unit) {
    OptionRow(AppThemeMode.values().toList(), theme, onSelect)
}

/** The launcher icon choice: one option per icon, the current one marked. */
@Composable
fun ColumnScope.AppIconSelector(appIcon: AppIcon, onSelect: (AppIcon) -> Unit) {
    OptionRow(AppIcon.values().toList(), appIcon, onSelect)
}

@Composable
private fun <T : Enum<T>> OptionRow(options: List<T>, selected: T, onSelect: (T) -> Unit) {
    Row(Modifier.padding(horizontal = 20.dp, vertical = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (option in options) {
            Text(
                option.name,
                Modifier
                    .clip(RoundedCornerShape(12.dp))
                    // The chosen option is filled with the accent, the others only outlined in it.
                    .background(if (option == selected) AppTheme.colors.accent else AppTheme.colors.background)
                    .border(1.dp, AppTheme.colors.accent, RoundedCornerShape(12.dp))
                    .clickable { onSelect(option) }
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                color = if (option == selected) AppTheme.colors.content else AppTheme.colors.accent,
                fontSize = 14.sp,
            )
        }
    }
}

/** A full-width button of the profile edit screen showing [content]. */
@Composable
fun ProfileEditButton(onClick: () -> Unit, content: @Composable RowScope.() -> Unit, modifier: Modifier) {
    Row(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppTheme.colors.surface)
            .clickable(onClick = onClick)
            .padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/** The contents of the profile edit screen's buttons. */
object ProfileEditButtonContents {
    val logoutContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.profile_edit_logout), color = AppTheme.colors.onSurface, fontSize = 16.sp)
    }
    val deleteAccountContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.delete_account), color = AppTheme.colors.error, fontSize = 16.sp)
    }
}

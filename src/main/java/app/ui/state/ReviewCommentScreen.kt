package app.ui.state

import androidx.activity.compose.BackHandler
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.analytics2.ScreenProvider
import com.fastrunkitchen.R

/**
 * The comment on the app that a "no" to the menu's store review asks for (ReviewCommentRoute):
 * the review's [title] over the comment field; its button ([button], else "Send") sends the
 * comment with the review [reviewId] as disliked and closes ([onClose]).
 */
@Composable
fun ReviewCommentScreen(reviewId: String, title: String, button: String?, onClose: () -> Unit) {
    val context = LocalContext.current
    val storeReview = remember { ScreenProvider.createWalletFeatures(context).createRepository() }
    val comment = remember { mutableStateOf("") }
    BackHandler(onBack = onClose)
    CommentSectionContent(
        title = title,
        textFieldColors = TextFieldDefaults.colors(),
        hint = button ?: stringResource(R.string.send),
        valueState = comment,
        onRetry = onClose,
        actions = storeReview,
        tag = reviewId,
    )
}

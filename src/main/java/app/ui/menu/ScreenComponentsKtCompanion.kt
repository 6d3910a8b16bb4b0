/*
 * Shared Compose building blocks and small argument checks, placed in the companion of an abstract
 * class and marked @JvmStatic so Java can call them as statics. The theme helper resolves dark
 * mode, and the lifecycle helper runs a callback whenever the host resumes. The button and label
 * helpers wrap app.ui.compose.ButtonWithIcon or a plain Row of an icon and text. The card shows or
 * hides ContentCard with animation, and the caption formats its text before drawing it. None of
 * these keeps state between calls, and the composable ones must run inside a composition.
 */
package app.ui.menu

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.ui.text.font.FontWeight
import app.appearance.AppTheme
import ui.theme.LocalThemeColors
import tips.TipsState
import app.util.AppUtils

abstract class ScreenComponentsKt {

    companion object {

        @Composable
        @JvmStatic
        fun AppTheme.isDarkTheme(): Boolean {
            // DARK is always dark and LIGHT is never dark; any other theme follows the night bits
            // of the current configuration, so a system in night mode yields true.
            return this == AppTheme.DARK ||
                    (this != AppTheme.LIGHT && (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK
                            == Configuration.UI_MODE_NIGHT_YES))
        }

        @Composable
        @JvmStatic
        fun observeAndRun(action: () -> Unit) {
            // The effect is keyed on the owner, so a new lifecycle owner disposes the old observer
            // and registers a fresh one on the new lifecycle.
            val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
            // The observer reads this state when an event fires, so it runs the latest lambda
            // without being registered again.
            val currentAction = rememberUpdatedState(action)
            DisposableEffect(lifecycleOwner.value) {
                val lifecycle = lifecycleOwner.value.lifecycle
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // This runs on every resume, including the first one, which the lifecycle
                        // delivers when the observer is added to an already resumed owner.
                        currentAction.value()
                    }
                }
                lifecycle.addObserver(observer)
                // Removing the observer here stops the action from firing after this composable
                // leaves the composition.
                onDispose {
                    lifecycle.removeObserver(observer)
                }
            }
        }

        @Composable
        @JvmStatic
        fun ButtonWithIcon(
            @DrawableRes imageResId: Int,
            onClick: () -> Unit
        ) {
            // The fully qualified name calls the package-level ButtonWithIcon, not a member of
            // this companion; a null contentDescription leaves the icon out of accessibility
            // announcements.
            app.ui.compose.ButtonWithIcon(
                { onClick() },
                {
                    Icon(
                        painter = painterResource(imageResId),
                        contentDescription = null,
                    )
                },
            )
        }

        @Composable
        @JvmStatic
        fun LabeledButton(
            @DrawableRes iconRes: Int = 0,
            text: String = "",
            onClick: () -> Unit,
        ) {
            app.ui.compose.ButtonWithIcon(
                { onClick() },
                {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // An iconRes of 0 means no icon is drawn.
                        if (iconRes != 0) {
                            Icon(
                                painter = painterResource(iconRes),
                                contentDescription = null,
                            )
                        }
                        if (text.isNotEmpty()) {
                            // The 10dp gap is tied to the text, not the icon, so a text-only
                            // button still starts with a gap; with both defaults the Row is empty.
                            Spacer(
                                modifier = Modifier.width(10.dp),
                            )
                            Text(
                                text = text,
                            )
                        }
                    }
                },
            )
        }

        /**
         * A label with its icon in front; iconRes 0 shows the label alone (the profile's discount
         * chips pass 0).
         */
        @Composable
        @JvmStatic
        fun showIconWithLabel(
            @DrawableRes iconRes: Int = 0,
            text: String,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Unlike LabeledButton, the gap here belongs to the icon, so a label without an
                // icon starts flush.
                if (iconRes != 0) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                    )
                    Spacer(
                        modifier = Modifier.width(10.dp),
                    )
                }
                Text(
                    text = text,
                )
            }
        }

        @Composable
        @JvmStatic
        fun ActionButton(
            modifier: Modifier = Modifier,
            onClick: () -> Unit,
        ) {
            // The modifier goes to the wrapped button as its third argument, so callers size or
            // place the whole button.
            app.ui.compose.ButtonWithIcon(
                { onClick() },
                {
                    Icon(
                        imageVector = Icons.Default.MoreVert,
                        contentDescription = null,
                    )
                },
                modifier,
            )
        }

        @Composable
        @JvmStatic
        fun ContentCard(
            tipsState: TipsState,
            onItemMenuClick: (Any?) -> Unit
        ) {
            // Flipping showPayments animates the card in or out; the qualified call renders the
            // package-level ContentCard, not this member.
            AnimatedVisibility(visible = tipsState.showPayments) {
                app.ui.menu.ContentCard(tipsState, onItemMenuClick)
            }
        }

        @Composable
        @JvmStatic
        fun Caption(
            text: String,
        ) {
            val modifier = Modifier.padding(start = 20.dp, top = 14.dp)
            // The text passes through AppUtils.formatPhoneNumber, and the result is what gets
            // displayed.
            val formatPhoneNumber = AppUtils.formatPhoneNumber(text)
            val color = LocalThemeColors.current.secondary.value
            val fontSize = 14.sp
            val lineHeight = 16.sp
            Text(
                text = formatPhoneNumber,
                modifier = modifier,
                color = color,
                fontSize = fontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = lineHeight,
            )
        }

        @JvmStatic
        fun checkTrue(value: Boolean) {
            // Any false value throws IllegalArgumentException.
            if (!value) {
                throw IllegalArgumentException("Must be true")
            }
        }

        @JvmStatic
        fun checkNotEmpty(s: String?) {
            // Both null and "" throw, but a blank string such as "  " passes.
            if (s == null || s.length == 0) {
                throw IllegalArgumentException("String must not be empty")
            }
        }

        @JvmStatic
        fun buildKey(contentType: String, id: String): String {
            // For example, ("video", "42") gives "video:42"; neither part is escaped, so a colon
            // inside either part stays in the key as it is.
            return "$contentType:$id"
        }
    }

}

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
import b3.n_2
import com.bumptech.glide.d_2
import names.ClassIds
import nullability.NotNullTypes
import app.appearance.AppTheme
import theme.LocalThemeColors
import tips.TipsContent
import tips.TipsState
import types.IntersectionType
import types.KotlinType
import types.SimpleType
import types.SimpleTypeImpl
import types.TypeUtils
import app.util.AppUtils

abstract class ScreenComponentsKt {

    companion object {

        @Composable
        @JvmStatic
        fun AppTheme.isDarkTheme(): Boolean {
            // DARK is always dark and LIGHT never is; any other value follows the system night
            // mode.
            return this == AppTheme.DARK ||
                    (this != AppTheme.LIGHT && (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK
                            == Configuration.UI_MODE_NIGHT_YES))
        }

        @Composable
        @JvmStatic
        fun observeAndRun(action: () -> Unit) {
            val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
            // The effect restarts when the lifecycle owner changes, so the observer moves to the
            // new lifecycle and the old one is removed in onDispose.
            DisposableEffect(lifecycleOwner.value) {
                val lifecycle = lifecycleOwner.value.lifecycle
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        action()
                    }
                }
                // A lifecycle that is already resumed sends ON_RESUME to a newly added observer,
                // so the action runs once at registration and again after each later resume.
                lifecycle.addObserver(observer)
                onDispose {
                    lifecycle.removeObserver(observer)
                }
            }
        }

        @JvmStatic
        fun SimpleType.withNullability(z2: Boolean): SimpleType {
            // Tried in order: NotNullTypes.of, then rebuilding an intersection, then a plain copy
            // that is not nullable.
            var m1 = NotNullTypes.of(this, z2)
            if (m1 == null) {
                m1 = approximateIntersectionType(this)
                if (m1 == null) {
                    m1 = copyWithNullable(false)
                }
            }
            return m1
        }

        // Rebuilds an intersection type with its nullable members made not-null;
        // returns null when the type is no intersection or nothing had to change.
        @JvmStatic
        fun approximateIntersectionType(z: KotlinType): SimpleTypeImpl? {
            val w: IntersectionType = z.typeConstructor() as? IntersectionType ?: return null
            val b1: Iterable<KotlinType> = w.types
            // Sized to the member count when the members form a Collection, otherwise to 10.
            val list = ArrayList<KotlinType>(if (b1 is Collection<*>) b1.size else 10)
            var changed: Boolean = false
            for (z1 in b1) {
                val item: KotlinType = z1
                // Only nullable members are rewritten; each rewrite goes back through
                // withNullability, so nested intersections are handled the same way.
                var newItem = if (TypeUtils.isNullable(item)) {
                    item.asSimpleType().withNullability(false).also {
                        changed = true
                    }
                } else item
                list.add(newItem)
            }

            // When no member was nullable, null is returned, which makes withNullability fall
            // through to copyWithNullable.
            val y: IntersectionType? = if (!changed) {
                null
            } else {
                var a1: KotlinType? = w.alternative
                if (a1 != null) {
                    // The alternative type gets the same not-null treatment as the members.
                    a1 = if (TypeUtils.isNullable(a1)) a1.asSimpleType().withNullability(false) else a1
                } else {
                    a1 = null
                }
                val y3 = IntersectionType(list)
                // The members are wrapped first, then their types are copied into an intersection
                // that carries the alternative.
                IntersectionType(y3.types, a1)
            }
            if (y != null) {
                return y.createType()
            }
            return null
        }

        @JvmStatic
        fun KotlinType.isSpecialClassType(): Boolean {
            val classifier = typeConstructor().classifier()
            // A type with no classifier is never special.
            return (if (classifier != null) mapToKotlinClassId(classifier) else null) == ClassIds.SPECIAL
        }

        @Composable
        @JvmStatic
        fun ButtonWithIcon(
            @DrawableRes imageResId: Int,
            onClick: () -> Unit
        ) {
            d_2.w(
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
            d_2.w(
                { onClick() },
                {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(iconRes),
                            contentDescription = null,
                        )
                        // With empty text only the icon is shown, with no spacer.
                        if (text.isNotEmpty()) {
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

        @Composable
        @JvmStatic
        fun ActionButton(
            modifier: Modifier = Modifier,
            onClick: () -> Unit,
        ) {
            d_2.w(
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
            AnimatedVisibility(visible = tipsState.visible) {
                TipsContent(tipsState, onItemMenuClick)
            }
        }

        @Composable
        @JvmStatic
        fun Caption(
            text: String,
        ) {
            val modifier = Modifier.padding(start = 20.dp, top = 14.dp)
            // The caption shows the text after it has gone through formatPhoneNumber, not the raw
            // string.
            val formatPhoneNumber = AppUtils.formatPhoneNumber(text)
            val color = LocalThemeColors.current.secondary
            val fontSize = 14.sp
            val lineHeight = 16.sp
            Text(
                text = formatPhoneNumber,
                modifier = modifier,
                color = color,
                fontSize = fontSize,
                fontWeight = n_2.d,
                lineHeight = lineHeight,
            )
        }

        @JvmStatic
        fun checkTrue(value: Boolean) {
            if (!value) {
                throw IllegalArgumentException("Must be true")
            }
        }

        @JvmStatic
        fun checkNotEmpty(s: String?) {
            // Null and "" are both rejected; a string of only spaces passes.
            if (s == null || s.length == 0) {
                throw IllegalArgumentException("String must not be empty")
            }
        }

        @JvmStatic
        fun buildKey(contentType: String, id: String): String {
            // For example, contentType "note" and id "7" give "note:7".
            return "$contentType:$id"
        }
    }

    abstract fun asString(): String
}

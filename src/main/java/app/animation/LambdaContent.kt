/*
 * Provides one object type for many composable content slots. Each instance carries a fixed
 * variant index, and calling it renders the content that index selects. A caller passes the
 * three-argument invoke an argument, a Composer and change flags. That invoke forwards them
 * through the content property into the one-argument composable invoke, which casts the argument
 * to the scope type its branch expects and then either draws directly or hands off to
 * renderContent, renderButton or renderItem. Those helpers switch on the same index again. The
 * companion holds shared instances, plus alias fields that point at the same objects.
 */
package app.animation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import app.loading.LoadingLabel
import app.navigation.DestinationScreen
import app.snackbar.AppSnackbar
import app.loading.LoadingIndicator
import app.loading.LoadingPlaceholder
import com.fastrunkitchen.R
import kotlin.jvm.internal.Lambda
import ui.theme.LocalThemeColors

// Shared holder for several composable content lambdas; the variant index picks the content.
class LambdaContent(private val variantIndex: Int) :
    Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    // Compiled, this composable lambda takes the composer and the change flags as two more
    // arguments, which is how the three-argument invoke below receives them.
    private val content: @Composable (Any?) -> Any? = { arg -> invoke(arg) }

    /**
     * The variant index decides which scope type arg must be, and a mismatched argument fails its
     * cast with ClassCastException instead of rendering. Drawing branches yield Unit, and variant
     * 6 yields null.
     */
    @Composable
    operator fun invoke(
        arg: Any?,
    ): Any? = when (variantIndex) {
        // Indices 0 to 3 share one path, and renderContent then shows AppSnackbar for each of
        // them.
        0, 1, 2, 3 -> renderContent(arg as SnackbarData)
        4 -> Snackbar(arg as SnackbarData)
        5 -> {
            // The nullable cast accepts a missing back-stack entry. The branch only checks the
            // type and draws nothing.
            arg as NavBackStackEntry?
            Unit
        }

        // Variant 6 ignores arg entirely and returns null rather than Unit.
        6 -> null
        7 -> {
            // Unlike variant 5, this cast is non-null, so a null entry throws before
            // DestinationScreen is drawn.
            arg as NavBackStackEntry
            DestinationScreen()
        }

        11 -> {
            arg as AnimatedVisibilityScope
            val colors = LocalThemeColors.current
            // The theme's background at 80 percent opacity lets the content beneath show through
            // behind the loading column.
            Box(modifier = Modifier.background(colors.getBackground().copy(alpha = 0.8f))) {
                // Stacks the indicator, an 8 dp gap and a 20 sp label, centered horizontally.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    LoadingIndicator()
                    Spacer(modifier = Modifier.size(8.dp))
                    LoadingLabel(20.sp)
                }
            }
        }

        // Only these five indices take a BoxScope. Every index not matched above, such as 8, 9 or
        // 29, falls to renderItem and must therefore receive a LazyItemScope.
        15, 16, 20, 25, 26 -> renderButton(arg as BoxScope)
        else -> renderItem(arg as LazyItemScope)
    }

    /**
     * Every index yields AppSnackbar with the given snackbar data.
     */
    @Composable
    fun renderContent(
        scope: SnackbarData,
    ): Unit = when (variantIndex) {
        0, 1, 2, 3 -> AppSnackbar(scope)
        else -> AppSnackbar(scope)
    }

    @Composable
    fun renderButton(
        scope: BoxScope,
    ): Unit = with(scope) {
        when (variantIndex) {
            // A full-width centered label with asymmetric padding, 14 dp above and 17 dp below,
            // drawn in the theme's primary color.
            15 -> Text(
                text = stringResource(R.string.camera_reshoot),
                modifier = Modifier
                    .padding(top = 14.dp, bottom = 17.dp)
                    .fillMaxWidth(),
                color = LocalThemeColors.current.getPrimary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 19.sp
            )

            // Uses the same layout as 15 and differs only in the string and the onTertiary color.
            16 -> Text(
                text = stringResource(R.string.camera_send),
                modifier = Modifier
                    .padding(top = 14.dp, bottom = 17.dp)
                    .fillMaxWidth(),
                color = LocalThemeColors.current.getOnTertiary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 19.sp
            )

            // This label is sized by its own 32 dp horizontal and 11 dp vertical padding rather
            // than filling the width, and is then centered in the box.
            20 -> Text(
                text = stringResource(R.string.dishes_pager_add),
                modifier = Modifier
                    .padding(horizontal = 32.dp, vertical = 11.dp)
                    .align(Alignment.Center),
                color = LocalThemeColors.current.getOnTertiary(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            )

            // The emoji labels set no color, so they draw in the default Text color. From invoke,
            // the else branch below is reached only by 26.
            25 -> Text(
                text = "👍",
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                textAlign = TextAlign.Center
            )

            else -> Text(
                text = "👎",
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Every index that invoke does not match explicitly ends here. Indices 8, 12, 19, 21 and 29
     * have no case of their own and show LoadingIndicator.
     */
    @Composable
    fun renderItem(
        scope: LazyItemScope,
    ): Unit = with(scope) {
        when (variantIndex) {
            // Frames a 36 sp loading label with 60 dp of space above and 20 dp below.
            9 -> {
                Spacer(modifier = Modifier.size(60.dp))
                Box(modifier = Modifier.fillMaxWidth()) {
                    LoadingLabel(36.sp)
                }
                Spacer(modifier = Modifier.size(20.dp))
            }

            // The 76 dp spacer comes first, and the status-bar inset follows as an empty box. The
            // total height is therefore 76 dp plus the status bar height.
            10 -> Column {
                Spacer(modifier = Modifier.height(76.dp))
                Box(modifier = Modifier.statusBarsPadding())
            }

            13 -> Spacer(modifier = Modifier.height(56.dp))
            // The navigation-bar padding sits outside the 8 dp height, so the spacer is 8 dp plus
            // the inset tall.
            14 -> Spacer(modifier = Modifier.navigationBarsPadding().height(8.dp))
            17 -> Spacer(modifier = Modifier.size(20.dp))
            // Centers a 40 dp spinner with a 2 dp stroke, in the tertiary color, within a
            // full-width box.
            18 -> Box(modifier = Modifier.fillMaxWidth()) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp).align(Alignment.Center),
                    color = LocalThemeColors.current.getTertiary(),
                    strokeWidth = 2.dp
                )
            }

            // Uses two separate spacers: a fixed 8 dp gap, then one whose height is just the
            // navigation-bar inset.
            22 -> {
                Spacer(modifier = Modifier.height(8.dp))
                Spacer(modifier = Modifier.navigationBarsPadding())
            }

            23, 24 -> LoadingPlaceholder()
            // Here the height comes first, so the spacer stays 16 dp tall with the inset taken
            // inside it. By contrast, variant 14 adds the inset on top of 8 dp.
            27 -> Spacer(modifier = Modifier.height(16.dp).navigationBarsPadding())
            28 -> Spacer(modifier = Modifier.height(20.dp))
            else -> LoadingIndicator()
        }
    }

    /**
     * This is the entry point for callers that treat the object as a plain three-argument
     * function. p2 must be a Composer and p3 a Number, whose int value becomes the change flags.
     * Anything else throws a cast exception before any content runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (content as Function3<Any?, Composer, Int, Any?>)(p1, p2 as Composer, (p3 as Number).toInt())

    /**
     * Holds one shared instance for index 0 and for each index from 4 to 29. No instance for 1 to
     * 3 is created here.
     */
    companion object {
        @JvmField
        val INSTANCE_0 = LambdaContent(0)
        @JvmField
        val INSTANCE_4 = LambdaContent(4)
        @JvmField
        val INSTANCE_5 = LambdaContent(5)
        @JvmField
        val INSTANCE_6 = LambdaContent(6)
        @JvmField
        val INSTANCE_7 = LambdaContent(7)
        @JvmField
        val INSTANCE_8 = LambdaContent(8)
        @JvmField
        val INSTANCE_9 = LambdaContent(9)
        @JvmField
        val INSTANCE_10 = LambdaContent(10)
        @JvmField
        val INSTANCE_11 = LambdaContent(11)
        @JvmField
        val INSTANCE_12 = LambdaContent(12)
        @JvmField
        val INSTANCE_13 = LambdaContent(13)
        @JvmField
        val INSTANCE_14 = LambdaContent(14)
        @JvmField
        val INSTANCE_15 = LambdaContent(15)
        @JvmField
        val INSTANCE_16 = LambdaContent(16)
        @JvmField
        val INSTANCE_17 = LambdaContent(17)
        @JvmField
        val INSTANCE_18 = LambdaContent(18)
        @JvmField
        val INSTANCE_19 = LambdaContent(19)
        @JvmField
        val INSTANCE_20 = LambdaContent(20)
        @JvmField
        val INSTANCE_21 = LambdaContent(21)
        @JvmField
        val INSTANCE_22 = LambdaContent(22)
        @JvmField
        val INSTANCE_23 = LambdaContent(23)
        @JvmField
        val INSTANCE_24 = LambdaContent(24)
        @JvmField
        val INSTANCE_25 = LambdaContent(25)
        @JvmField
        val INSTANCE_26 = LambdaContent(26)
        @JvmField
        val INSTANCE_27 = LambdaContent(27)
        @JvmField
        val INSTANCE_28 = LambdaContent(28)
        @JvmField
        val INSTANCE_29 = LambdaContent(29)

        /** The names the compose singletons of app.flow.ScreenStates read variants 23 and 24 by. */
        @JvmField
        val variant23 = INSTANCE_23
        // Each alias refers to the same object as its INSTANCE field, so reference comparisons
        // between the two succeed.
        @JvmField
        val variant24 = INSTANCE_24
        /** The name app.catalog.ThemeHolder's composable lambda reads variant 27 by. */
        @JvmField
        val variant27 = INSTANCE_27

        /** The names the compose singletons of app.bonuses2.TextStyles read variants 12 to 14 by. */
        @JvmField
        val variant12 = INSTANCE_12
        @JvmField
        val variant13 = INSTANCE_13
        @JvmField
        val variant14 = INSTANCE_14

        /** The names the compose singletons of app.chat2.ButtonStyles read variants 21 and 22 by. */
        @JvmField
        val variant21 = INSTANCE_21
        @JvmField
        val variant22 = INSTANCE_22

        /** The name app.menuitems.ViewModelDefaults reads variant 28 by. */
        @JvmField
        val variant28 = INSTANCE_28
    }
}

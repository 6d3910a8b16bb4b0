/*
 * Composable lambda that renders one of fifteen screen pieces chosen by kind, each given the
 * stored action. Every kind except 2 ignores the incoming changed value and forwards the stored
 * flags, with the lowest bit set, through updateChangedFlags. Kind 2 builds a card in place, reads
 * colors from LocalAppColors and uses changed to decide whether to skip. Any kind above 13 or
 * below 0 falls to ScaffoldContent.
 */
package app.basket2

import actions.ActionSheet
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import cards.CardContent
import com.google.android.gms.internal.measurement.m4_2
import common.ActionBar
import common.ActionCard
import common.ActionPanel
import common.ActionSection
import common.ScaffoldContent
import components.EmptyBlock
import composables.ActionScreen
import composables.composableBlock
import kotlin.jvm.internal.Lambda
import screens.ActionDialog
import theme.AppColors
import theme.LocalAppColors

/**
 * As both a Lambda of arity 2 and a (Composer, Int) -> Unit, an instance can be passed anywhere
 * that function type is accepted.
 */
class ScreenContent(
    val action: () -> Unit,
    val flags: Int,
    val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> com.bumptech.glide.d_2.E(action, composer, updateChangedFlags(flags or 1))
            1 -> EmptyBlock(action, composer, updateChangedFlags(flags or 1))
            2 -> {
                // The body is skipped only when the masked changed bits equal 2 and the composer
                // allows skipping; every other case composes the card again.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val modifier = Modifier
                // The same spacing value goes into the modifier call on the next line and is also
                // the first argument to o.
                val spacing = 10f
                val paddedModifier = androidx.compose.foundation.layout.a_2.A(modifier, 0.0f, spacing, 0.0f, 0.0f, 13)
                // Colors are read twice, each time inside a replaceable group with the same fixed
                // key: cardColor comes from the first read and contentColor from the second, and
                // each start needs its matching end call.
                composer.startReplaceableGroup(1009051187)
                val localColors = LocalAppColors
                val colors = composer.consume(localColors) as AppColors
                composer.endReplaceableGroup()
                val cardColor = colors.cardColor()
                composer.startReplaceableGroup(1009051187)
                val contentColors = composer.consume(localColors) as AppColors
                composer.endReplaceableGroup()
                // The card body is CardContent built from the stored flags and 0, wrapped by
                // composableBlock under a fixed key; the remaining integers are passed through as
                // given.
                com.bumptech.glide.c_2.o(
                    spacing,
                    cardColor,
                    contentColors.contentColor(),
                    this.action,
                    composableBlock(composer, 2129249258, CardContent(flags, 0)),
                    paddedModifier,
                    60,
                    false,
                    false,
                    composer,
                    1794054,
                    384
                )
            }
            3 -> ActionCard(action, composer, updateChangedFlags(flags or 1))
            4 -> m4_2.O(action, composer, updateChangedFlags(flags or 1))
            5 -> ActionSection(action, composer, updateChangedFlags(flags or 1))
            6 -> com.bumptech.glide.d_2.a(action, composer, updateChangedFlags(flags or 1))
            7 -> ActionBar(action, composer, updateChangedFlags(flags or 1))
            8 -> androidx.camera.extensions.internal.sessionprocessor.d_2.t(
                action,
                composer,
                updateChangedFlags(flags or 1)
            )
            9 -> ActionPanel(action, composer, updateChangedFlags(flags or 1))
            10 -> ActionSheet(action, composer, updateChangedFlags(flags or 1))
            11 -> ActionDialog(action, composer, updateChangedFlags(flags or 1))
            12 -> m4_2.P(action, composer, updateChangedFlags(flags or 1))
            13 -> ActionScreen(action, composer, updateChangedFlags(flags or 1))
            else -> ScaffoldContent(action, composer, updateChangedFlags(flags or 1))
        }
    }
}

/*
 * Renders one of two lazy-list items from a RegistrationViewState, chosen by i. Item 0 formats
 * welcome_text with uiState.name and passes it with the theme's primary colour, and any other
 * value formats we_credited_you_x_rub with uiState.creditedAmount. invoke adapts the untyped
 * three-argument call into renderItem, which returns early when the composer can skip the body.
 */
package app.flows

import app.bonus.flow.RegistrationViewState
import app.ui.alignment.Alignment2
import ui.theme.AppTheme
import ui.theme.ThemeColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.fastrunkitchen.R
import com.google.android.gms.internal.measurement.m4_2
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function3 as StateReducer
import res.Strings

// Composable bodies passed as lambda arguments to other composables (content slots, item blocks).
class LazyItemLambda(val uiState: RegistrationViewState, val i: Int) : Lambda<Any?>(3), StateReducer<Any?, Any?, Any?, Any?> {
    fun renderItem(scope: androidx.compose.foundation.lazy.a_2, composer: Composer, changed: Int) {
        val companion = Alignment2.INSTANCE;
        when (this.i) {
            0 -> {
                // skip when nothing changed and the composer is skipping
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.o(companion, 32), composer);
                val text = Strings.formattedStringResource(R.string.welcome_text, arrayOf<Any?>(uiState.name), composer)
                val composerImpl = composer as ComposerImpl
                // The theme colours are read inside a replaceable group that is opened and closed
                // around the consume call, so the start and end calls must stay paired.
                composerImpl.startReplaceableGroup(1009051187)
                val themeColors = composerImpl.consume(AppTheme.LocalThemeColors) as ThemeColors
                composerImpl.end(false)
                m4_2.s(0, 0, themeColors.getPrimary(), composer, text);
            }

            else -> {
                // Same skip test as the first item.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.o(companion, 27), composer);
                // Unlike the first item, this call passes 0L rather than a theme colour and 2
                // rather than 0 as its second argument.
                m4_2.s(0, 2, 0L, composer, Strings.formattedStringResource(R.string.we_credited_you_x_rub, arrayOf<Any?>(uiState.creditedAmount), composer));
            }
        };
        return Unit;
    }

    /**
     * The casts are unchecked, so a wrong receiver or composer type, or a changed value that is
     * not an Int, throws.
     */
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        return renderItem(receiver as androidx.compose.foundation.lazy.a_2, composer as Composer, (changed as Int));
    }
}

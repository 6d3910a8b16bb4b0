/*
 * Builds the search screen's composable content by packing the stored text, style and keyboard
 * settings into a SearchBarContentLambda and handing it to onAction as a composable slot. Every
 * field is passed on unchanged except onAction, which only receives the result.
 */
package app.adapters

import kotlin.jvm.internal.Lambda

class SearchScreenContent(
    val onAction: qh.l_2,
    val state: SearchState,
    val textValue: w2.b0_2,
    val minLines: Int,
    val maxLines: Int,
    val keyboardActions: KeyboardActionsHolder,
    val textStyle: c3.y_2,
    val paragraphStyle: c3.i0_2,
    val leadingIconModifier: v1.l_2,
    val trailingIconModifier: v1.l_2,
    val labelModifier: v1.l_2,
    val placeholderModifier: v1.l_2,
    val shape: a1.e_2,
    val colors: f1.l1_2,
    val enabled: Boolean,
    val singleLine: Boolean,
    val onValueChange: Function1<*, *>,
    val textSelectionStyle: c3.q_2,
    val contentPadding: j3.b_2
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Work is skipped only when changed masked with 0xb equals 2 and the composer allows
        // skipping, e.g. changed 6; otherwise the content is rebuilt.
        if ((changed and 0xb) != 2 || !(composer as j1.p_2).F()) {
            val content = x.d_2.m(
                composer,
                2032502107,
                SearchBarContentLambda(
                    state, textValue, minLines, maxLines, keyboardActions, textStyle, paragraphStyle,
                    leadingIconModifier, trailingIconModifier, labelModifier, placeholderModifier,
                    shape, colors, enabled, singleLine, onValueChange, textSelectionStyle, contentPadding
                )
            )
            onAction.g(content, composer, 6)
        } else {
            (composer as j1.p_2).T()
        }
    }
}

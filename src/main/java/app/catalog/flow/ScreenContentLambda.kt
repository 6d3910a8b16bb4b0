/*
 * Composable content function object that hands all its stored values and the received composer to
 * one function. It passes changed with its lowest bit set, and both changed values go through
 * another function first.
 */
package app.catalog.flow

import androidx.compose.runtime.Composer

class ScreenContentLambda(
    private val viewModel: m5.k_2,
    private val params: SuperGroupsOpenParams,
    private val onBack: () -> Unit,
    private val onCategoryClick: () -> Unit,
    private val onSearch: (Any?) -> Unit,
    private val onDismiss: () -> Unit,
    private val scrollState: qh.m_2,
    private val onItemClick: (Any?) -> Unit,
    private val onGroupSelect: (Any?, Any?) -> Unit,
    private val onSwipe: (Any?) -> Unit,
    private val onRetry: (Any?) -> Unit,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        com.bumptech.glide.d_2.s(
            viewModel, params, onBack, onCategoryClick, onSearch, onDismiss, scrollState, onItemClick, onGroupSelect, onSwipe, onRetry,
            p1, a0.q_2.R(changed or 1), a0.q_2.R(changed1),
        )
    }
}

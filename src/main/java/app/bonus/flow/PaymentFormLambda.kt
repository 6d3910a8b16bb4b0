/*
 * Composable body that runs inside a ConstraintLayoutScope and lays out a content area above a
 * bottom-anchored block. Each call records the tracker, resets the scope, creates two refs,
 * constrains the content box against the bottom ref, and pins the bottom column to the bottom with
 * ConstraintLambdas.BOTTOM. The bottom block gets navigation-bar padding only when the space is
 * tight. A spacer matching the keyboard inset keeps the block above the on-screen keyboard.
 */
package app.bonus.flow

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.constraints.ConstraintLambdas
import app.constraints.RefConstraintBlock
import app.modifiers.valuableContent
import app.counter.ValuableContentComputer
import androidx.compose.runtime.MutableState as ObservableValue

class PaymentFormLambda(
    private val contentTracker: ObservableValue<Unit>,
    private val scope: ConstraintLayoutScope,
    private val callback: () -> Unit,
    private val contentState: ValuableContentComputer,
    private val content: @Composable () -> Unit,
    private val availableHeight: Dp,
    private val requiredHeight: Dp,
    private val bottomContent: @Composable ColumnScope.() -> Unit,
) {

    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // reset clears refs from the previous pass so createRefs starts over on recomposition. The
        // destructured refs come back in order: content first, then bottom.
        scope.reset()

        val (contentRef, bottomRef) = scope.createRefs()

        Spacer(Modifier.height(15.dp))

        val fillWidth = Modifier.fillMaxWidth()
        val edgePadding = 25.dp

        with(scope) {
            // The content constraints come from RefConstraintBlock built with bottomRef, so the
            // bottom Box must be constrained in this same scope for the content to lay out against
            // it.
            Box(
                fillWidth.valuableContent(contentState)
                    .constrainAs(contentRef, RefConstraintBlock(bottomRef, 5, contentState))
                    .padding(horizontal = edgePadding)
            ) {
                content()
            }

            val bottomModifier = fillWidth.wrapContentHeight().constrainAs(bottomRef, ConstraintLambdas.BOTTOM)
            // Example: with 600 dp available and 640 dp required, navigation-bar padding is added.
            // With 700 dp available it is not.
            Box(
                (if (availableHeight <= requiredHeight) bottomModifier.navigationBarsPadding() else bottomModifier)
                    .padding(horizontal = edgePadding)
                    .padding(bottom = edgePadding)
            ) {
                Column {
                    bottomContent()
                    // The height follows the current IME bottom inset, which is 0 dp while the
                    // keyboard is hidden.
                    Spacer(Modifier.height(WindowInsets.ime.asPaddingValues().calculateBottomPadding()))
                }
            }
        }
    }
}

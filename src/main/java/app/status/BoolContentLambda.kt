/*
 * Composable content that renders ContentToggle with the visibility flag captured at construction.
 */
package app.status

import androidx.compose.runtime.Composable

public class BoolContentLambda(private val visible: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ContentToggle(visible = visible)
    }
}

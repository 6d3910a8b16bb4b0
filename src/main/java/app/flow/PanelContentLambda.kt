/*
 * Captures the arguments of a panel composable so it can run later as a (Composer, Int) function.
 * Each call forwards the arguments with the given composer. Of the two flag values, only the first
 * is or-ed with 1 and passed through updateChangedFlags.
 */
package app.flow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.compose2.PanelShape
import androidx.compose.foundation.layout.PaddingValues as PanelState

class PanelContentLambda(
	private val state: PanelState,
	private val shape: PanelShape,
	private val enabled: Boolean,
	private val title: String,
	private val onFirst: (Any?) -> Unit,
	private val index: Int,
	private val onSecond: (Any?) -> Unit,
	private val modifier: Modifier,
	private val onThird: (Any?) -> Unit,
	private val changed: Int,
	private val changed2: Int,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changedFlags: Int) {
		com.bumptech.glide.e_2.G(state, shape, enabled, title, onFirst, index, onSecond, modifier, onThird, composer, updateChangedFlags(changed or 1), changed2)
	}
}

/*
 * Turns stored arguments into a (Composer, Int) function. Kind 0 casts the payload to a String and
 * calls one composable, and any other kind casts it to a Modifier and calls another.
 */
package app.flow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TextButtonRowTest(
	private val first: Int,
	private val second: Int,
	private val flags: Int,
	private val kind: Int,
	private val payload: Any,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changedFlags: Int) {
		when (kind) {
			// A payload of the wrong type for its kind throws ClassCastException.
			0 -> androidx.camera.extensions.internal.sessionprocessor.d_2.a(payload as String, first, second, composer, updateChangedFlags(flags or 1))
			else -> com.bumptech.glide.d_2.I(payload as Modifier, first, second, composer, updateChangedFlags(flags or 1))
		}
	}
}

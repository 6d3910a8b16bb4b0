/*
 * Property reference that reads whether Ctrl is held on the Android key event wrapped in a
 * KeyEventBox, with one shared static instance.
 */
package app.adapters

import keyinput.KeyEventBox
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to the isCtrlPressed extension property
class CtrlPressedPropertyRef : PropertyReference1Impl(
    androidx.compose.ui.input.key.a_2::class.java,
    "isCtrlPressed",
    "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
    1
) {
    /**
     * A receiver that is not a KeyEventBox fails the cast.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as KeyEventBox).nativeEvent.isCtrlPressed
    }

    companion object {
        @JvmField
        val instance = CtrlPressedPropertyRef()
    }
}

/*
 * Holds a keyboard controller; its keyboard actions and focus manager must be assigned before
 * being read.
 */
package app.adapters

import androidx.compose.ui.platform.k2_2
import androidx.compose.ui.focus.FocusManager as FocusControl

// Holder for keyboard actions
@Suppress("Unused")
class KeyboardActionsHolder(val keyboardController: k2_2) : ActionScope {

    lateinit var keyboardActions: KeyboardActionSet

    lateinit var focusManager: FocusControl
}

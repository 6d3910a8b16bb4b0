package searchevent;

import app.search.event.UiAction;

/**
 * Payload-free search action: the screen drops the focus and hides the keyboard.
 */
public final class HideKeyboardAction extends UiAction {
    public HideKeyboardAction() {
        super("HideKeyboard");
    }
}

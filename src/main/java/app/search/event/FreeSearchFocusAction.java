/*
 * A UiAction with no fields, built with the label FreeSearchFocus.
 */
package app.search.event;

public final class FreeSearchFocusAction extends UiAction {
    public FreeSearchFocusAction() {
        super("FreeSearchFocus");
    }
}

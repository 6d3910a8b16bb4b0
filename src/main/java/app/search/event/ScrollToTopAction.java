/*
 * A UiAction with no fields, built with the label ScrollToTop.
 */
package app.search.event;

public final class ScrollToTopAction extends UiAction {
    public ScrollToTopAction() {
        super("ScrollToTop");
    }
}

/*
 * Click event whose name, OnSberSpasiboChangeClick, matches OnSberSpasiboChangeClickEvent's; only
 * the class tells them apart.
 */
package app.screen.events2;

public final class OnSberSpasiboChangeTapEvent extends ClickEvent {
    public OnSberSpasiboChangeTapEvent() {
        super("OnSberSpasiboChangeClick");
    }
}

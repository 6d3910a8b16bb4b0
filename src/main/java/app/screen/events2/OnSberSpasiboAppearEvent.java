/*
 * Click event named OnSberSpasiboAppear that also holds, in source, the SberSpasiboModel it was
 * built with.
 */
package app.screen.events2;

import loyalty.SberSpasiboModel;

public final class OnSberSpasiboAppearEvent extends ClickEvent {
    public final SberSpasiboModel source;

    public OnSberSpasiboAppearEvent(SberSpasiboModel sberSpasiboModel) {
        super("OnSberSpasiboAppear");
        this.source = sberSpasiboModel;
    }
}

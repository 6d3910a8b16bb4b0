package app.ui.events;

/**
 * Opens the tips page of an order from its sheet: the page's link, and whether the link opens
 * outside the app.
 */
public final class OpenTipsAction
    extends BottomSheetEvent {
    private final String link;
    private final boolean isExternal;

    public OpenTipsAction(String link, boolean isExternal) {
        super("OpenTips");
        this.link = link;
        this.isExternal = isExternal;
    }

    public final String getLink() {
        return this.link;
    }

    public final boolean isExternal() {
        return this.isExternal;
    }
}

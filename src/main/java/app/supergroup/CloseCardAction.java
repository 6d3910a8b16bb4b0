package app.supergroup;

/**
 * Closes the next-group card overlay.
 */
public final class CloseCardAction extends ScreenAction {
    public CloseCardAction() {
        super("CloseCard");
    }
}

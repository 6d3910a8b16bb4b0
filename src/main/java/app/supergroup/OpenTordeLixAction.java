package app.supergroup;

/**
 * Carries an int doorId that ActionDispatchCoroutine passes to onScrollTo.
 */
public final class OpenTordeLixAction extends ScreenAction {

    public final int doorId;

    public OpenTordeLixAction(int i) {
        super("OpenTordeLix");
        this.doorId = i;
    }
}

package app.supergroup;

/**
 * Asks for the super group to be loaded again. Carries no data.
 */
public final class ReloadEvent extends ScreenEvent {
    public ReloadEvent() {
        super("OnReload");
    }
}

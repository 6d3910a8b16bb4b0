package app.events;

/**
 * Occurs when the user presses the save button.
 */
public final class SaveClickedEvent extends NamedEvent {

    /**
     * Shared instance, though the public constructor still allows making more.
     */
    public static final SaveClickedEvent instance = new SaveClickedEvent();

    public SaveClickedEvent() {
        super("OnSaveClicked");
    }
}

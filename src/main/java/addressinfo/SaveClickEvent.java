/*
 * Store event for a save-button click, named OnSaveClick, carrying no data.
 */
package addressinfo;

public final class SaveClickEvent extends ButtonClickEvent {
    public SaveClickEvent() {
        super("OnSaveClick");
    }
}

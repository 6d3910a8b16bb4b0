/*
 * Store event for a delete-button click, named OnDeleteClick, carrying no data.
 */
package addressinfo;

public final class DeleteClickEvent extends ButtonClickEvent {
    public DeleteClickEvent() {
        super("OnDeleteClick");
    }
}

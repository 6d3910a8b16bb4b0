/*
 * Store event with no data that passes the name OnBackClick to StoreEvent.
 */
package addressinfo;

public final class BackClickEvent extends ButtonClickEvent {
    public BackClickEvent() {
        super("OnBackClick");
    }
}

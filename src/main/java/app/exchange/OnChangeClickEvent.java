/*
 * Exchange click event with no data, named OnChangeClick.
 */
package app.exchange;

public final class OnChangeClickEvent extends ExchangeClickEvent {
    public OnChangeClickEvent() {
        super("OnChangeClick");
    }
}
